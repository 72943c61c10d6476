/*
 * Shared JSON format with indented output, where LocalDateTime fields marked contextual go through
 * LocalDateTimeSerializer.
 */
package pl.welnolia.mtauron.core.providers

import kotlinx.serialization.json.Json
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.modules.SerializersModule
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer

val welnoliaJson = Json {
    // Extra JSON fields are skipped instead of failing decoding.
    ignoreUnknownKeys = true
    prettyPrint = true
    serializersModule = SerializersModule {
        contextual(LocalDateTime::class, LocalDateTimeSerializer)
    }
}
