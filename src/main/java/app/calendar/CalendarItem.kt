/*
 * Sealed cell types for a calendar grid: a weekday header, or a day cell whose date defaults to
 * -1.
 */
package app.calendar

import app.datepicker.Month

sealed class CalendarItem {
    data class WeekHeader(val dayOfWeek: DayOfWeek) : CalendarItem()
    data class DayOfMonth(
        val dayOfWeek: DayOfWeek,
        val month: Month,
        val date: Int = -1,
        val isSelected: Boolean = false,
    ) : CalendarItem()
}
