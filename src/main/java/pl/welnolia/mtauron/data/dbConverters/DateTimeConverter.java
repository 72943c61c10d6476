/*
 * Maps local date-times to instant strings and back, using the device's current time zone at each
 * conversion.
 */
package pl.welnolia.mtauron.data.dbConverters;

import kotlin.time.Instant;

import kotlinx.datetime.LocalDateTime;

import pl.welnolia.mtauron.core.extensions.LocalDateTimeExtensionKt;

public final class DateTimeConverter {
    public static final int $stable = 0;

    public final LocalDateTime dateTimeFromJson(String localDateTimeString) {
        if (localDateTimeString != null) {
            // The text is parsed as an Instant, so it must carry an offset or zone. The parsed
            // moment is then shifted into the current zone.
            return LocalDateTimeExtensionKt.toCurrentTimeZoneLocalDateTime(Instant.Companion.parse(localDateTimeString));
        }
        return null;
    }

    public final String dateTimeToJson(LocalDateTime localDateTime) {
        Instant instant;
        // Returns null for null input and also when the zone conversion yields null. A time zone
        // change between write and read shifts the restored local time.
        if (localDateTime == null || (instant = LocalDateTimeExtensionKt.toCurrentTimeZoneInstant(localDateTime)) == null) {
            return null;
        }
        return instant.toString();
    }
}
