package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Odczyt licznika
 *
 * @param zone Strefa odczytu
 * @param date Data i czas odczytu
 * @param value Wartość odczytu
 */
@Serializable
data class ReadingDto(
    @Contextual @SerialName(value = "zone") val zone: ReadingZone? = null,
    @Contextual @SerialName(value = "date") val date: LocalDateTime? = null,
    @SerialName(value = "value") val value: kotlin.Double? = null,
)
