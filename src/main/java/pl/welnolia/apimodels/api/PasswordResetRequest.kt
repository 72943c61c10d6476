/*
 * Serializable request body carrying an email; an absent field decodes as null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetRequest(
    val email: String? = null,
)
