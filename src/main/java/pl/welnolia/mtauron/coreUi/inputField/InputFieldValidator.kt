/*
 * The result of validating an input field: Valid, or Invalid with an optional error message.
 */
package pl.welnolia.mtauron.coreUi.inputField

import pl.welnolia.mtauron.core.models.StringProvider

sealed class InputFieldValidator {
    data class Invalid(val errorMessage: StringProvider?) : InputFieldValidator()

    data object Valid : InputFieldValidator()
}
