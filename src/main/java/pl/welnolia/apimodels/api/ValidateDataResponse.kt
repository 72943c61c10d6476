/*
 * Serializable reply with an optional validity flag and message, each null when omitted.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ValidateDataResponse(
    val isValid: Boolean? = null,
    val message: String? = null,
)
