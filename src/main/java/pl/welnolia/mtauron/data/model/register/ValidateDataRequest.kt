/*
 * Three mutable nullable identifiers with no defaults, so each must be passed, even as null.
 */
package pl.welnolia.mtauron.data.model.register

data class ValidateDataRequest(
    var customerOrRecordNumber: String?,
    var nipNumber: String?,
    var personalNumber: String?
)
