package pl.welnolia.mtauron.core.providers

import androidx.datastore.preferences.protobuf.d0
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.modules.SerializersModule
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer

val WelnoliaJson = d0.a {
    c = true
    e = true
    // LocalDateTime properties must be marked @Contextual to pick up this serializer.
    l = SerializersModule {
        contextual(LocalDateTime::class, LocalDateTimeSerializer)
    }
}
