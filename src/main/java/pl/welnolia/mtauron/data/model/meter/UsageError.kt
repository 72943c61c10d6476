/*
 * Holds nullable error detail, key, message and code strings, and is Serializable.
 */
package pl.welnolia.mtauron.data.model.meter

import java.io.Serializable

data class UsageError(
    var details: String?,
    var additionalDetails: String?,
    var key: String?,
    var message: String?,
    var errorCode: String?
) : Serializable
