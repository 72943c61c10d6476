/*
 * Mutable nullable validity flag and message, and its data class equality compares both.
 */
package pl.welnolia.mtauron.data.model.register

data class ValidateDataResponse(
    var isValid: Boolean?,
    var message: String?
)
