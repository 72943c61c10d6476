/*
 * Accepts a payer number by length alone: 8, 10 or 11 characters of any kind pass, so a
 * 9-character value fails with the payer-number rule text.
 */
package pl.welnolia.mtauron.core.inputFields

import app.resources.StringResources
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator

object PayerNumberValidator {


    fun validate(value: String): InputFieldValidator =
        if (value.length == 8 || value.length == 10 || value.length == 11) {
            InputFieldValidator.Valid
        } else {
            InputFieldValidator.Invalid(StringProvider.StringResVal(StringResources.input_payerNum_rule))
        }
}
