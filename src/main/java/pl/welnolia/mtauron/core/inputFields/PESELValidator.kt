package pl.welnolia.mtauron.core.inputFields

import app.resources.CollectNumberStringsA
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator

object PESELValidator {
    private val weights = intArrayOf(1, 3, 7, 9, 1, 3, 7, 9, 1, 3)
    fun validate(value: String): InputFieldValidator {
        // Only the first eleven characters are read below, and each of them must be a digit.
        if (value.length < 11 || !value.take(11).all { it in '0'..'9' }) {
            return InputFieldValidator.Invalid(
                (StringProvider.StringResVal(CollectNumberStringsA.incorrectValue())),
            )
        }

        // Weighted sum of the first ten digits; the eleventh digit is the check digit.
        var sum = 0
        for (i in 0..<10) {
            sum += value.substring(i, i + 1).toInt() * weights[i]
        }

        // The outer modulo maps 10 to 0: a sum ending in 7 needs check digit 3, and a sum ending
        // in 0 needs 0.
        val checkSum = value.substring(10, 11).toInt() == (10 - sum % 10) % 10
        return if (checkSum) {
            InputFieldValidator.Valid
        } else {
            InputFieldValidator.Invalid(StringProvider.StringResVal(CollectNumberStringsA.incorrectValue()))
        }
    }
}
