/*
 * Serializable request holding an optional token; a missing field decodes to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class CustomerInfoVoiceCallRequest(
    val token: Long? = null
)
