/*
 * Validates phone numbers against a prefix pattern, compares repeated entries, and in the overload
 * also rejects unchanged numbers and may allow blanks.
 */
package pl.welnolia.mtauron.core.validators

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.StringProvider

object PhoneValidator {
    /**
     * A two-digit prefix from the list followed by seven digits gives nine digits; the pattern has
     * no anchors.
     */
    private const val PHONE_REGEX = "(45|50|51|53|57|60|66|69|72|73|78|79|88)[0-9]{7}"

    fun validatePhone(phoneNumber: String): InputFieldValidator {
        // contains() looks for a matching substring, so "+48501234567" passes because "501234567"
        // appears inside it.
        return if (!phoneNumber.contains(Regex(pattern = PHONE_REGEX))) InputFieldValidator.Invalid(
            StringProvider.StringResVal(R.string.numberIncorrectError)
        ) else InputFieldValidator.Valid
    }

    fun validateRepeatPhone(phoneNumber: String, repeatPhone: String): InputFieldValidator {
        return when (phoneNumber == repeatPhone) {
            true -> InputFieldValidator.Valid
            else -> InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.phoneNumberDifferErrorMessage))
        }
    }

    /**
     * The order matches EmailValidator.validateWithRepeat: the unchanged check comes first, then
     * the blank check, then the pattern.
     */
    fun validatePhone(phoneNumber: String, previousPhoneNumber: String? = null, allowBlank: Boolean): InputFieldValidator {
        if(phoneNumber == previousPhoneNumber) {
            return InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.numberNotChangedError))
        }
        if(phoneNumber.isBlank() && allowBlank) {
            return InputFieldValidator.Valid
        }
        if(!phoneNumber.contains(Regex(pattern = PHONE_REGEX)))
        {
            return InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.numberIncorrectError))
        }
        return InputFieldValidator.Valid
    }
}
