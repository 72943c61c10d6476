/*
 * Turns e-mail input into a Valid or Invalid result, and each Invalid result carries a string
 * resource for the error text. Format checks use EmailPattern as a whole-string match.
 */
package pl.welnolia.mtauron.core.validators

import patterns.EmailPattern
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.StringProvider

object EmailValidator {
    /**
     * matches() needs the whole value to fit the pattern, so an address with extra text around it
     * fails.
     */
    fun validate(value: String): InputFieldValidator {
        return if (EmailPattern.pattern.matcher(value).matches().not()) InputFieldValidator.Invalid(
            StringProvider.StringResVal(R.string.emailFormatError)
        ) else InputFieldValidator.Valid
    }

    fun validateRepeatEmail(email: String, repeatEmail: String): InputFieldValidator {
        return when (email == repeatEmail) {
            true -> InputFieldValidator.Valid
            else -> InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.emailAddressDifferErrorMessage))
        }
    }

    fun validateWithRepeat(
        email: String,
        previousEmail: String? = null,
        isEmptyAllowed: Boolean
    ): InputFieldValidator {
        // This check runs first, so with previousEmail "" and email "" the result is the
        // not-changed error even when isEmptyAllowed is true. A null previousEmail never equals a
        // String.
        if(email == previousEmail) {
            return InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.emailNotChangedError))
        }
        // If isEmptyAllowed is false, a blank value falls through to the format check below.
        if(email.isBlank() && isEmptyAllowed) {
            return InputFieldValidator.Valid
        }
        if(EmailPattern.pattern.matcher(email).matches().not())
        {
            return InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.emailFormatError))
        }
        return InputFieldValidator.Valid
    }
}
