/*
 * Pairs a reading zone with its readings; Gson fills readingZoneDto from the JSON key readings.
 */
package pl.welnolia.mtauron.data.model.archive

import pl.welnolia.mtauron.data.model.meter.ReadingZone

import com.google.gson.annotations.SerializedName

data class Zone(val readingZone: ReadingZone?, @field:SerializedName("readings") val readingZoneDto: List<ReadingZoneDto>?)
