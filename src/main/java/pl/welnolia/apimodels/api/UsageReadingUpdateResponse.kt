/*
 * Serializable reply to a usage reading update; all fields are nullable and default to null, so
 * absent fields decode as null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class UsageReadingUpdateResponse(
    val amountToPay: Double? = null,
    val tariff: String? = null,
    val message: String? = null,
    val reading: UsageReadingUpdateRequestReading? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null
)
