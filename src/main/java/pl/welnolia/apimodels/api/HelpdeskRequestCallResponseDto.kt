/*
 * JSON model where token must be present for decoding to succeed, while servicePhoneNumber
 * defaults to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HelpdeskRequestCallResponseDto(
    @SerialName("token")
    val token: String,
    @SerialName("servicePhoneNumber")
    val servicePhoneNumber: String? = null,
)
