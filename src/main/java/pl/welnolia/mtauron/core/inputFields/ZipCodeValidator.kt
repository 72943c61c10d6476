/*
 * Accepts only postal codes of two digits, a hyphen and three digits, such as "31-150"; "31150"
 * and "31-1500" get the zip code rule text.
 */
package pl.welnolia.mtauron.core.inputFields

import app.resources.AppIcons
import pl.welnolia.mtauron.core.models.StringProvider
import pl.welnolia.mtauron.coreUi.inputField.InputFieldValidator

object ZipCodeValidator {
    private const val ZIP_CODE_REGEX = "^\\d{2}-\\d{3}$"

    fun validate(value: String): InputFieldValidator =
        if (value.matches(ZIP_CODE_REGEX.toRegex())) {
            InputFieldValidator.Valid
        } else {
            InputFieldValidator.Invalid(StringProvider.StringResVal(AppIcons.zipcode_rule))
        }
}
