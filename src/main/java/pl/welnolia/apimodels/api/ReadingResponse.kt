package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO reprezentujący odpowiedź zawierającą zestaw odczytów
 */
@JsonClass(generateAdapter = true)
data class ReadingResponse(
    @Json(name = "dateRange") val dateRange: DateTimeRange? = null,
    @Json(name = "zones") val zones: List<ReadingZoneDto>? = null
)
