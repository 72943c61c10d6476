/*
 * Request body holding a single token, which may be null or omitted.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class BillonRefreshTokenRequest(
    val token: String? = null,
)
