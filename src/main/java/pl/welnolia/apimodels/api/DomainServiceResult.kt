/*
 * Serializable result with an optional numeric code and message, both null when absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class DomainServiceResult(
    val code: Int? = null,
    val message: String? = null
)
