/*
 * Immutable month/day/year triple that converts to a Calendar and orders itself by year, then
 * month, then day.
 */
package app.datepicker

import com.afollestad.date.dayOfMonth
import java.util.Calendar
import java.util.Locale

data class DateSnapshot(val month: Int, val day: Int, val year: Int) {
    /**
     * Starts from the current time, so the time of day is kept; month goes into Calendar.MONTH
     * unchanged and so must be zero-based.
     */
    fun toCalendar(): Calendar = Calendar.getInstance(Locale.getDefault()).apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
        dayOfMonth = day
    }

    fun compareTo(other: DateSnapshot): Int {
        val thisDay = day
        val thisYear = year
        val thisMonth = month

        val otherDay = other.day
        val otherYear = other.year
        val otherMonth = other.month

        return when {
            thisMonth == otherMonth && thisYear == otherYear && thisDay == otherDay -> 0
            thisYear < otherYear -> -1
            thisYear == otherYear && thisMonth < otherMonth -> -1
            thisYear == otherYear && thisMonth == otherMonth && thisDay < otherDay -> -1
            else -> 1
        }
    }
}
