/*
 * Accepts only the two-digits, hyphen, three-digits form, e.g. "12-345".
 */
package pl.welnolia.mtauron.core.validators

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.StringProvider

object ZipCodeValidator {
    /**
     * Because of the ^ and $ anchors, contains() acts as a whole-string match: "12345" and
     * "x12-345" fail.
     */
    private const val ZIP_CODE_REGEX = "^\\d{2}-\\d{3}\$"
    fun validate(value: String): InputFieldValidator {
        return if(value.contains(ZIP_CODE_REGEX.toRegex())) {
            InputFieldValidator.Valid
        } else {
            InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.wrongPostalCodeEnteredText))
        }
    }
}
