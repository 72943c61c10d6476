/*
 * Validates phone input against a pattern: a two-digit prefix from a fixed list, then seven
 * digits, nine digits in all with no spaces or plus sign. One overload also rejects a number equal
 * to the previous one, the other only checks the pattern, and validateRepeatPhone requires
 * identical entries.
 */
package pl.welnolia.mtauron.core.inputFields

import app.resources.CollectNumberStringsA
import app.resources.StringResources
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator

object PhoneValidator {

    private const val PHONE_REGEX =
        "(45|50|51|53|57|60|66|69|72|73|78|79|88|12|13|14|15|16|17|18|22|23|24|25|29|32|33|34|41|42|43|44|46|48|52|54|55|56|58|59|61|62|63|65|67|68|71|74|75|76|77|81|82|83|84|85|86|87|89|91|94|95)[0-9]{7}"

    /**
     * A call with only phoneNumber resolves to the single-argument overload below, since Kotlin
     * prefers the candidate that needs no default value.
     */
    fun validatePhone(
        phoneNumber: String,
        oldNumber: String? = null,
    ): InputFieldValidator =
        if (phoneNumber == oldNumber) {
            // This runs before the pattern check, so "501234567" with old number "501234567" gets
            // the cant-same message.
            InputFieldValidator.Invalid(StringProvider.StringResVal(CollectNumberStringsA.input_phone_cant_same))
        } else if (phoneNumber.matches(PHONE_REGEX.toRegex())) {
            InputFieldValidator.Valid
        } else {
            InputFieldValidator.Invalid(StringProvider.StringResVal(CollectNumberStringsA.incorrectValue()))
        }

    fun validatePhone(phoneNumber: String): InputFieldValidator = if (phoneNumber.matches(PHONE_REGEX.toRegex())) {
        InputFieldValidator.Valid
    } else {
        InputFieldValidator.Invalid(StringProvider.StringResVal(CollectNumberStringsA.incorrectValue()))
    }

    fun validateRepeatPhone(phoneNumber: String, repeatPhone: String): InputFieldValidator = if (phoneNumber == repeatPhone) {
        InputFieldValidator.Valid
    } else {
        InputFieldValidator.Invalid(StringProvider.StringResVal(StringResources.input_repeat_number_not_match))
    }
}
