/*
 * One validation problem: its key, message and error code, all non-null.
 */
package pl.welnolia.mtauron.data.model

data class ServiceResponseValidationResult(
    var key: String,
    var message: String,
    var errorCode: String
)
