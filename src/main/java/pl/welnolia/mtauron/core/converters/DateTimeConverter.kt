package pl.welnolia.mtauron.core.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

class DateTimeConverter {
    
    companion object {
        /**
         * The offset is read once when the class loads, so a later daylight-saving change is not
         * picked up.
         */
        val localZoneOffset: ZoneOffset = OffsetDateTime.now().offset
    }
    
    @FromJson
    fun dateTimeFromJson(value: String): LocalDateTime {
        // Both directions use the same fixed offset, so converting a value to JSON and back gives
        // the same LocalDateTime.
        return Instant.parse(value).atOffset(localZoneOffset).toLocalDateTime()
    }
    
    @ToJson
    fun dateTimeToJson(dateTime: LocalDateTime): String {
        return dateTime.atOffset(localZoneOffset).toInstant().toString()
    }
}
