/*
 * Checks email fields and returns Valid or an Invalid carrying a string resource for the error
 * text. Format checks share one regex that must match the whole string, and repeat checks compare
 * strings exactly, so case and spaces count.
 */
package pl.welnolia.mtauron.core.inputFields

import app.resources.StringResources3
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator

object EmailValidator {
    /**
     * A local part of 1 to 256 allowed characters, then a label starting alphanumeric, then at
     * least one dot-separated label, so "a@b" fails.
     */
    private val emailAddressRegex =
        """[a-zA-Z0-9\+\.\_\%\-\+]{1,256}\@[a-zA-Z0-9][a-zA-Z0-9\-]{0,64}(\.[a-zA-Z0-9][a-zA-Z0-9\-]{0,25})+""".toRegex()

    fun validate(value: String): InputFieldValidator = if (value.matches(emailAddressRegex)) {
        InputFieldValidator.Valid
    } else {
        InputFieldValidator.Invalid(StringProvider.StringResVal(StringResources3.input_email_wrong))
    }

    fun validateRepeatEmail(email: String, repeatEmail: String): InputFieldValidator =
        if (email == repeatEmail) {
            InputFieldValidator.Valid
        } else {
            InputFieldValidator.Invalid(StringProvider.StringResVal(StringResources3.input_email_different))
        }

    // Rejects an address equal to repeatEmail; a blank address passes only when allowBlank is set.
    fun validateWithRepeat(
        email: String,
        repeatEmail: String? = null,
        allowBlank: Boolean,
    ): InputFieldValidator = if (repeatEmail == email) {
        // This runs before the allowBlank check, so a blank address with an equal blank repeat is
        // rejected; a null repeatEmail never equals the non-null address.
        InputFieldValidator.Invalid(StringProvider.StringResVal(StringResources3.input_email_cant_same))
    } else if (allowBlank && email.isBlank()) {
        InputFieldValidator.Valid
    } else if (email.matches(emailAddressRegex)) {
        InputFieldValidator.Valid
    } else {
        InputFieldValidator.Invalid(StringProvider.StringResVal(StringResources3.input_email_wrong))
    }
}
