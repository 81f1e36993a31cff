/*
 * Reads a Calendar in its constructor, after calling L0(1) on it, and keeps values derived through
 * h0 and f0.
 */
package app.calendar

import androidx.navigation.fragment.L0
import androidx.navigation.fragment.f0
import androidx.navigation.fragment.h0
import java.util.Calendar
import kotlin.properties.Delegates

class MonthCalendar(private val calendar: Calendar) {
    private val startDayOfWeek: DayOfWeek
    private var daysInMonth by Delegates.notNull<Int>()
    private val weekHeaders: ArrayList<CalendarItem>

    init {
        calendar.L0(1)
        // getActualMaximum gives this month's real length, such as 29 for February in a leap year.
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        startDayOfWeek = h0(calendar.get(Calendar.DAY_OF_WEEK))
        weekHeaders = f0(h0(calendar.firstDayOfWeek))
    }

}
