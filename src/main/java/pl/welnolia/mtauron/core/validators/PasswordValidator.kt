/*
 * Validates a password by length and checks that a repeated entry is identical.
 */
package pl.welnolia.mtauron.core.validators

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.StringProvider

class PasswordValidator(regexString: String) {
    /**
     * Compiled when the validator is constructed, so an invalid regexString throws at construction
     * time.
     */
    private val regex = regexString.toRegex()

    // Only the minimum length is checked; the regex is not applied here.
    fun validate(value: String): InputFieldValidator {
        // Seven characters fail and eight pass; length counts UTF-16 code units, not visible
        // characters.
        return when (value.length >= 8) {
            true -> InputFieldValidator.Valid
            else -> InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.passwordRulesError))
        }
    }

    /**
     * Exact, case-sensitive equality.
     */
    fun repeatPasswordValidator(password: String, repeatPassword: String): InputFieldValidator{
        return when (password == repeatPassword) {
            true -> InputFieldValidator.Valid
            else -> InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.passwordDifferError))
        }
    }
}
