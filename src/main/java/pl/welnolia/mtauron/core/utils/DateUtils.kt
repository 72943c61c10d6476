package pl.welnolia.mtauron.core.utils

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The API's dates: ISO 8601 with their zone, e.g. "2026-11-24T23:00:00Z".
 */
private const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 * "" where the text is no API date.
 */
private fun String.formatApiDate(pattern: String): String =
    convertToDdMmYyDate()?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }.orEmpty()

/**
 * Null where the text is no API date.
 */
fun String.convertToDdMmYyDate() = SimpleDateFormat(API_DATE_FORMAT, Locale.getDefault()).parse(this, ParsePosition(0))

@JvmName("convertToDdMmYyDateOf")
fun convertToDdMmYyDate(date: String) = date.convertToDdMmYyDate()

/**
 * A function value, so it reads both as date.convertToDdMmYyDateFormat() and as
 * convertToDdMmYyDateFormat(date).
 */
val convertToDdMmYyDateFormat: String.() -> String = { formatApiDate("dd.MM.yy") }

fun String.convertToDdMmYyyyDateFormat(): String = formatApiDate("dd.MM.yyyy")

/**
 * Month and year, as the usage filters choose them: "11.2026".
 */
fun String.convertToShortDateFormat(): String = formatApiDate("MM.yyyy")

fun String.convertToDd(): String = formatApiDate("dd")

fun String.convertToyyyy(): String = formatApiDate("yyyy")

/**
 * Reads a filter field's date (dd.MM.yyyy, as convertToSimpleDate writes it); an empty field gives
 * today.
 */
fun convertDdMmYyDate(date: String): Date =
    SimpleDateFormat("dd.MM.yy", Locale.getDefault()).parse(date, ParsePosition(0)) ?: Date()

/**
 * The usage filters' month and year, e.g. "3" and "2026" give "03.2026".
 */
fun createDateString(month: String, year: String?): String = "${month.padStart(2, '0')}.$year"
