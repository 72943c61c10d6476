package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/** Update usage reading */
@Serializable
data class UsageReadingUpdateRequest(
    val reading: UsageReadingUpdateRequestReading? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null
)
