/*
 * Reading types paired with their JSON strings. toString returns that string, which encode emits
 * and decode matches ignoring case.
 */
package pl.welnolia.apimodels.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Typ odczytu
 */
@JsonClass(generateAdapter = false)
enum class ReadingHistoryReadingType(val value: String) {
    @Json(name = "New") NEW("New"),
    @Json(name = "Estimated") ESTIMATED("Estimated"),
    @Json(name = "Settlement") SETTLEMENT("Settlement"),
    @Json(name = "Intermediate") INTERMEDIATE("Intermediate"),
    @Json(name = "Final") FINAL("Final")
    ;
    override fun toString(): String = value

    companion object {
        /**
         * Returns null for anything that is not this enum, including its string form.
         */
        fun encode(data: Any?): String? = if (data is ReadingHistoryReadingType) "$data" else null
        fun decode(data: Any?): ReadingHistoryReadingType? {
            if (data == null) return null

            val normalizedData = "$data".lowercase()

            // "ESTIMATED" and "estimated" both decode to ESTIMATED; unmatched input gives null.
            return values().firstOrNull { it == data || "$it".lowercase() == normalizedData }
        }
    }
}
