package pl.welnolia.mtauron.core.converters

import com.squareup.moshi.L_2
import com.squareup.moshi.n

import java.util.UUID

class UUIDConverter {
    
    @n
    fun uuidFromJson(value: String): UUID {
        // Throws IllegalArgumentException on malformed input. toString writes the canonical
        // lowercase hyphenated form.
        return UUID.fromString(value)
    }
    
    @L_2
    fun uuidToJson(value: UUID): String {
        return value.toString()
    }
}
