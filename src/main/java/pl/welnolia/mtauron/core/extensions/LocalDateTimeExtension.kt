/*
 * Date shifts, formatting and conversions between kotlinx LocalDateTime and instants. Every
 * conversion goes through java.time with the device's current default zone, so the same instant
 * gives different local times on devices set to different zones. The day, week and year shifts
 * change only the date part and keep the time of day.
 */
package pl.welnolia.mtauron.core.extensions

import java.time.DateTimeException
import java.time.ZoneId
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toKotlinInstant
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime

fun LocalDateTime.minusDays(value: Int): LocalDateTime {
    return LocalDateTime(this.date.minus(value, DateTimeUnit.DAY), this.time)
}

fun LocalDateTime.plusDays(value: Int): LocalDateTime {
    return LocalDateTime(this.date.plus(value, DateTimeUnit.DAY), this.time)
}

fun LocalDateTime.minusWeeks(value: Int): LocalDateTime {
    return LocalDateTime(this.date.minus(value, DateTimeUnit.WEEK), this.time)
}

fun LocalDateTime.minusYears(value: Int): LocalDateTime {
    return LocalDateTime(this.date.minus(value, DateTimeUnit.YEAR), this.time)
}

fun Long.toLocalDateTime() =
    Instant.fromEpochMilliseconds(this).toCurrentTimeZoneLocalDateTime()

/**
 * Two-digit day and month and a four-digit year, separated by dots. toDateFormatSmall differs only
 * in using a two-digit year.
 */
@OptIn(FormatStringsInDatetimeFormats::class)
fun LocalDateTime.toDateFormat(): String =
    LocalDateTime.Format {
        byUnicodePattern("dd.MM.yyyy")
    }.let {
        this.format(it)
    }

@OptIn(FormatStringsInDatetimeFormats::class)
fun LocalDateTime.toDateFormatSmall(): String =
    LocalDateTime.Format {
        byUnicodePattern("dd.MM.yy")
    }.let {
        this.format(it)
    }

@OptIn(ExperimentalTime::class)
fun LocalDateTime.toMillisUtc(): Long =
    this.toCurrentTimeZoneInstant().toEpochMilliseconds()

/**
 * java.time moves a local time that falls in a daylight-saving gap forward by the length of the
 * gap. An ambiguous time in an overlap takes the earlier offset.
 */
fun LocalDateTime.toCurrentTimeZoneInstant(): Instant {
    val tz = ZoneId.systemDefault()
    return this.toJavaLocalDateTime().atZone(tz).toInstant().toKotlinInstant()
}

fun Instant.toCurrentTimeZoneLocalDateTime(): LocalDateTime {
    val tz = ZoneId.systemDefault()
    return try {
        java.time.Instant
            .ofEpochSecond(epochSeconds, nanosecondsOfSecond.toLong())
            .atZone(tz)
            .toLocalDateTime()
            .toKotlinLocalDateTime()
    } catch (e: DateTimeException) {
        // Instants outside the supported range surface as the kotlinx exception type instead of
        // java.time's DateTimeException.
        throw DateTimeArithmeticException(e)
    }
}

fun LocalDateTime.Companion.now(): LocalDateTime = kotlin.time.Clock.System.now().toCurrentTimeZoneLocalDateTime()
