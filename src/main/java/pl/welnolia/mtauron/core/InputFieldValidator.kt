/*
 * Marks a field as valid, or as invalid with an optional error message.
 */
package pl.welnolia.mtauron.core

import pl.welnolia.mtauron.core.helpers.StringProvider

sealed class InputFieldValidator {
    data object Valid : InputFieldValidator()
    data class Invalid(val errorMessage: StringProvider?) : InputFieldValidator()
}
