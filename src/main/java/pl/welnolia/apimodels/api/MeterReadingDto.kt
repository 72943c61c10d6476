package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * DTO reprezentujący pojedynczy stan licznika
 */
@JsonClass(generateAdapter = true)
data class MeterReadingDto(
    @Json(name = "value") val value: Double? = null,
    @Json(name = "meterNumber") val meterNumber: String? = null,
    @Json(name = "date") val date: LocalDateTime? = null,
    @Json(name = "readingSource") val readingSource: ReadingSource? = null,
    @Json(name = "readingType") val readingType: ReadingHistoryReadingType? = null
)
