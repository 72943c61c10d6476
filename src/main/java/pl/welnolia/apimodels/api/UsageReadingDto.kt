/*
 * Moshi model of one usage reading: a value over the from–to span, with its day count and meter
 * number; absent JSON keys decode as null.
 */
package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class UsageReadingDto(
    @Json(name = "value") val value: Double? = null,
    @Json(name = "daysCount") val daysCount: Int? = null,
    @Json(name = "meterNumber") val meterNumber: String? = null,
    @Json(name = "from") val from: LocalDateTime? = null,
    @Json(name = "to") val to: LocalDateTime? = null
)
