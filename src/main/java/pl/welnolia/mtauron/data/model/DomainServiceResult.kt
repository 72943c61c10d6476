/*
 * Nullable code and message pair, Serializable for Java object serialization.
 */
package pl.welnolia.mtauron.data.model

import java.io.Serializable

data class DomainServiceResult(
        var code: Int?,
        var message: String?
) : Serializable
