package pl.welnolia.mtauron.data.model.archive

import pl.welnolia.mtauron.data.model.meter.ReadingZone

import wa.c_2

/**
 * The property is named readingZoneDto, but its annotation carries the string "readings".
 */
data class Zone(val readingZone: ReadingZone?, @field:c_2("readings") val readingZoneDto: List<ReadingZoneDto>?)
