package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO reprezentujący zestaw odczytów dla strefy
 */
@JsonClass(generateAdapter = true)
data class ReadingZoneDto(
    @Json(name = "readingZone") val readingZone: ReadingZone? = null,
    @Json(name = "readings") val readings: List<MeterReadingDto>? = null
)
