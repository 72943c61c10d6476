/*
 * Validates password fields: validate accepts any value of at least eight characters, so "abcdefg"
 * is Invalid and "abcdefgh" Valid, while repeatPasswordValidator requires both entries to match.
 */
package pl.welnolia.mtauron.core.inputFields

import app.resources.StringResources
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator

class PasswordValidator(regexString: String) {
    private val regex = regexString.toRegex()

    fun validate(value: String): InputFieldValidator = if (value.length >= 8) {
        InputFieldValidator.Valid
    } else {
        InputFieldValidator.Invalid(StringProvider.StringResVal(StringResources.input_password_rule))
    }

    fun repeatPasswordValidator(password: String, repeatPassword: String): InputFieldValidator {
        // The comparison is case-sensitive, and two empty strings count as matching.
        return if (password == repeatPassword) {
            InputFieldValidator.Valid
        } else {
            InputFieldValidator.Invalid(StringProvider.StringResVal(StringResources.input_repeat_password_not_match))
        }
    }
}
