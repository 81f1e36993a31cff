/*
 * Lists the months of the year as selectable text rows, one per Calendar.MONTH index.
 * onBindViewHolder writes the position into a shared Calendar, formats it with the holder's month
 * formatter, and styles the row with the selected or normal text size and typeface.
 * selectedPosition is set by MonthViewHolder on click, which then asks for the affected rows to be
 * rebound.
 */
package ui.year

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import androidx.navigation.fragment.c_2
import androidx.recyclerview.widget.RecyclerView
import app.calendar.DateFormatHolder
import app.util.view.e_2
import com.priridex.mednews.R
import java.util.Calendar

internal class MonthListAdapter(
    private val textColor: Int,
    private val normalTypeface: Typeface,
    private val selectedTypeface: Typeface,
    private val formatter: DateFormatHolder,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no row is highlighted; it is compared against each bound position.
     */
    var selectedPosition: Int? = null

    /**
     * A single Calendar is reused for every bind; only MONTH is overwritten. It stands on the first
     * day of the month, so a month shorter than the day of creation does not roll into the next.
     */
    private val calendar = Calendar.getInstance()
        .apply { set(Calendar.DAY_OF_MONTH, 1) }

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MonthViewHolder
        val isSelected = position == selectedPosition
        val resources = viewHolder.itemView.context.resources
        // Position maps directly to the month index: position 0 binds January and position 3 binds
        // April, since Calendar.JANUARY is 0.
        calendar[Calendar.MONTH] = position
        val text = formatter.monthFormatter.format(calendar.time)
        with(viewHolder.textView) {
            this.text = text
            this.isSelected = isSelected
            val fontSpace = if (isSelected) {
                resources.getDimension(R.dimen.year_month_list_text_size_selected)
            } else {
                resources.getDimension(R.dimen.year_month_list_text_size)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSpace)

            val typeface = if (isSelected) selectedTypeface else normalTypeface
            this.typeface=typeface
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        with(parent.context) {
            val itemView = c_2.w0(parent, R.layout.year_list_row)
            val textColor = e_2.o(this, this@MonthListAdapter.textColor, false)
            MonthViewHolder(itemView, this@MonthListAdapter).apply {
                textView.setTextColor(textColor)
            }
        }

    /**
     * Row count and order never change, so the position itself serves as a stable id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int {
        // getActualMaximum returns the last month index, 11 for the Gregorian calendar, so the
        // list has 12 rows.
        return calendar.getActualMaximum(Calendar.MONTH) + 1
    }
}
