/*
 * Serializable optional token string; a missing field decodes to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class UserTokenDto(
    val token: String? = null,
)
