/*
 * Serializable request body carrying a password; a missing password decodes as null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class PasswordLoginValidationRequest(
    val password: String? = null
)
