/*
 * Date helpers: formatting in the device locale, month arithmetic through Calendar, and whole-day
 * differences.
 */
package pl.welnolia.mtauron.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

const val SIMPLE_DATE_FORMAT = "dd.MM.yyyy"

/**
 * A new SimpleDateFormat is made on each call.
 */
fun Date.convertToSimpleDate(pattern: String = SIMPLE_DATE_FORMAT): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * Without the JvmName, this and the extension would both compile to static
 * convertToSimpleDate(Date, String) and clash.
 */
@JvmName("convertToSimpleDateOf")
fun convertToSimpleDate(date: Date, pattern: String = SIMPLE_DATE_FORMAT): String = date.convertToSimpleDate(pattern)

/**
 * Day 31 plus one month lands on the last day of a shorter month.
 */
fun Date.getDatePlusGivenMonths(months: Int): Date =
    Calendar.getInstance().apply { time = this@getDatePlusGivenMonths; add(Calendar.MONTH, months) }.time

/**
 * Whole days from date to this one; 0 without a date.
 */
fun Date.getDifferenceInDays(date: Date?): Long = TimeUnit.MILLISECONDS.toDays(time - (date?.time ?: time))
