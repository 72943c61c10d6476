/*
 * Maps a LocalDateTime, which has no zone, to and from an ISO-8601 instant string, using the
 * device's default time zone at the moment of each call. Reading turns the instant into local
 * wall-clock time. Writing treats the value as local time in that zone and emits the instant. A
 * value therefore round-trips only when both ends use the same zone, and a string that is not a
 * valid instant makes Instant.parse throw.
 */
package pl.welnolia.mtauron.core.converters

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import pl.welnolia.mtauron.core.extensions.toCurrentTimeZoneInstant
import pl.welnolia.mtauron.core.extensions.toCurrentTimeZoneLocalDateTime

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime =
        Instant.parse(decoder.decodeString()).toCurrentTimeZoneLocalDateTime()

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.toCurrentTimeZoneInstant().toString())
    }
}
