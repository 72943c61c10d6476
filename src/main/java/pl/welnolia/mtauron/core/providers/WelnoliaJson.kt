package pl.welnolia.mtauron.core.providers

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer

val welnoliaJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    // LocalDateTime properties must be marked @Contextual to pick up this serializer.
    serializersModule = SerializersModule {
        contextual(LocalDateTime::class, LocalDateTimeSerializer)
    }
}
