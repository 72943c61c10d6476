/*
 * Serializable response with customer number and PESEL strings, both null when absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class CustomerInfoVoiceCallResponse(
    val customerNumber: String? = null,
    val pesel: String? = null
)
