package pl.welnolia.mtauron.core.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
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
        // Both directions apply the system zone's rules for the value's own date, so converting a
        // value to JSON and back gives the same LocalDateTime.
        return Instant.parse(value).atZone(ZoneId.systemDefault()).toLocalDateTime()
    }
    
    @ToJson
    fun dateTimeToJson(dateTime: LocalDateTime): String {
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toString()
    }
}
