/*
 * Accepts a payer number by its length alone.
 */
package pl.welnolia.mtauron.core.validators

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.InputFieldValidator
import pl.welnolia.mtauron.core.helpers.StringProvider

object PayerNumberValidator {
    fun validate(value: String): InputFieldValidator {
        // No character check is made: "abcdefgh" passes, while any 9-character value fails.
        return when (value.length){
            8,10,11 -> InputFieldValidator.Valid
            else -> {
                InputFieldValidator.Invalid(StringProvider.StringResVal(R.string.payerNumberIncorrectError))
            }
        }
    }
}
