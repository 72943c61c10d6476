/*
 * Moshi model pairing one ReadingZone with its UsageReadingDto list; it is the element type of
 * UsageReadingResponse.zones.
 */
package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsageReadingZoneDto(
    @Json(name = "readingZone") val readingZone: ReadingZone? = null,
    @Json(name = "usageReadings") val usageReadings: List<UsageReadingDto>? = null
)
