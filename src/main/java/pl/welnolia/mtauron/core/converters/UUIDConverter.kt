/*
 * Moshi adapter methods that map UUIDs to and from JSON strings. A malformed string makes
 * UUID.fromString throw IllegalArgumentException.
 */
package pl.welnolia.mtauron.core.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.UUID

class UUIDConverter {
    
    @FromJson
    fun uuidFromJson(value: String): UUID {
        return UUID.fromString(value)
    }
    
    @ToJson
    fun uuidToJson(value: UUID): String {
        return value.toString()
    }
}
