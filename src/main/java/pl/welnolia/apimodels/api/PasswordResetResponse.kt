/*
 * Serializable response telling whether an email was sent; null when the field is absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetResponse(
    val emailSent: Boolean? = null,
)
