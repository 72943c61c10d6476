/*
 * Accepts a string only if its first eleven characters are digits and the eleventh equals a check
 * digit computed from the first ten with fixed weights.
 */
package pl.welnolia.mtauron.core.validators

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.StringProvider

object PESELValidator {
    /**
     * One weight for each of the first ten digits, matched by index.
     */
    private val weights = intArrayOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)

    fun validate(value: String): InputFieldValidator {
        // Only the first eleven characters are read below, and each of them must be a digit.
        if(value.length < 11 || value.take(11).any { it !in '0'..'9' }) {
            return InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.numberIncorrectError))
        }

        // For "12345678903" the products are 1, 6, 21, 36, 5, 18, 49, 72, 9 and 0, which sum to
        // 217.
        val controlSum = (0..9).sumOf { i -> value.substring(i, i + 1).toInt() * weights[i] }

        // With 217 this gives (10 - 7) % 10 = 3, which matches the last digit. The outer % 10
        // turns a sum ending in 0 into check digit 0 instead of 10. Characters after the eleventh
        // are ignored.
        val calculatedCheckSum = (10 - controlSum % 10) % 10 == value.substring(10, 11).toInt()

        return when (calculatedCheckSum) {
            true -> InputFieldValidator.Valid
            else -> InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.numberIncorrectError))
        }
    }
}
