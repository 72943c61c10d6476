/*
 * Gson maps the JSON "zones" array into this list, which may be null.
 */
package pl.welnolia.mtauron.data.model.usage

import com.google.gson.annotations.SerializedName

data class UsageReadingResponse(
    @field:SerializedName("zones")
    val usageReadingZoneDto: List<UsageReadingZoneDto>?
)
