/*
 * Serializable password login result; each of its three flags is nullable and defaults to null
 * when absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class PasswordLoginValidationResponse(
    val isValid: Boolean? = null,

    val isBlocked: Boolean? = null,

    val isResetPasswordSend: Boolean? = null
)
