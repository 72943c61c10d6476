package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * DTO reprezentujący zakres dat
 */
@JsonClass(generateAdapter = true)
data class DateTimeRange(
    @Json(name = "start") val start: LocalDateTime? = null,
    @Json(name = "end") val end: LocalDateTime? = null
)
