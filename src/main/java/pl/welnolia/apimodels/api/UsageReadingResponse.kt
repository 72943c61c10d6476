/*
 * Top-level Moshi response holding usage readings grouped per zone, plus a dateRange; missing
 * fields decode as null.
 */
package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsageReadingResponse(
    @Json(name = "dateRange") val dateRange: DateTimeRange? = null,
    @Json(name = "zones") val zones: List<UsageReadingZoneDto>? = null
)
