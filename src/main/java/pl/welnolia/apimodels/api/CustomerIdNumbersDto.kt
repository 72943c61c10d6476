/*
 * Serializable set of customer identifiers, each an optional string.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/**
 * Null defaults allow partial payloads; nothing checks or derives one field from another.
 */
@Serializable
data class CustomerIdNumbersDto(
    val customerNumber: String? = null,
    val recordNumber: String? = null,
    val area: String? = null,
    val settlementUnit: String? = null,
    val fullRecordNumber: String? = null,
    val ppeNumber: String? = null,
)
