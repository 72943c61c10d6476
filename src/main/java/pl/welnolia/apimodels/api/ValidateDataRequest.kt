/*
 * Serializable request of three optional number strings, each null when omitted.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ValidateDataRequest(
    val personalNumber: String? = null,
    val nipNumber: String? = null,
    val customerOrRecordNumber: String? = null,
)
