/*
 * Groups usage readings under one reading zone; Gson fills both from the "readingZone" and
 * "usageReadings" keys, and either may be null.
 */
package pl.welnolia.mtauron.data.model.usage

import com.google.gson.annotations.SerializedName
import pl.welnolia.mtauron.data.model.meter.ReadingZone

data class UsageReadingZoneDto(
    @field:SerializedName("readingZone")
    var readingZone: ReadingZone?,

    @field:SerializedName("usageReadings")
    val usageReadingDto: List<UsageReadingDto>?
)
