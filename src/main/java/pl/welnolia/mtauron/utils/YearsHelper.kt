package pl.welnolia.mtauron.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The years and month bounds the usage and reading history filters offer.
 */
class YearsHelper {
    /**
     * This year and the YEARS_BACK before it, newest first.
     */
    fun getYears(): List<String> {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return (year downTo year - YEARS_BACK).map { it.toString() }
    }

    /**
     * The years from fromYear on, for the end of a range.
     */
    fun getFilteredYears(fromYear: String): List<String> = getYears().filter { it >= fromYear }

    /**
     * The first (dayOfMonth 0) or last (1) day of a zero-based month, as the API takes it: "2026-03-31".
     */
    fun getDayOfMonthInYear(month: Int, year: String, dayOfMonth: Int): String {
        val calendar = Calendar.getInstance().apply { set(year.toInt(), month, 1) }
        if (dayOfMonth == 1) calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    companion object {
        const val YEARS_BACK = 4
    }
}
