/*
 * Compares two snapshots of calendar cells for RecyclerView's DiffUtil. DiffUtil first asks
 * areItemsTheSame to pair cells, then asks areContentsTheSame on the paired cells to decide
 * whether to rebind them. Headers match by weekday alone. Day cells match by month and date, and
 * their contents differ when the selection changes.
 */
package app.calendar

import androidx.recyclerview.widget.DiffUtil
import app.calendar.CalendarItem.DayOfMonth
import app.calendar.CalendarItem.WeekHeader

class CalendarDiffCallback(
    private val oldItems: List<CalendarItem>,
    private val newItems: List<CalendarItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * A day cell that keeps its month and date but flips isSelected counts as the same item with
     * changed contents, so it is rebound rather than removed and inserted.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            oldItem is WeekHeader && newItem is WeekHeader -> {
                oldItem.dayOfWeek == newItem.dayOfWeek
            }
            oldItem is DayOfMonth && newItem is DayOfMonth -> {
                oldItem.month == newItem.month && oldItem.date == newItem.date && oldItem.isSelected == newItem.isSelected
            }
            else -> false
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return when {
            oldItem is WeekHeader && newItem is WeekHeader -> {
                oldItem.dayOfWeek == newItem.dayOfWeek
            }
            oldItem is DayOfMonth && newItem is DayOfMonth -> {
                oldItem.month == newItem.month && oldItem.date == newItem.date
            }
            else -> false
        }
    }
}
