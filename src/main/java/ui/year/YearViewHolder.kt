/*
 * On click, turns the row position into a year and passes it to both onItemClick and selectYear of
 * the adapter.
 */
package ui.year

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader

internal class YearViewHolder(
    itemView: View,
    private val adapter: YearListAdapter
) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView as TextView

    init {
        ImageLoader.setOnClick(itemView) {
            // convert the adapter position to a year
            val position = adapterPosition + 1 + adapter.yearRange.startYear
            adapter.onItemClick(position)
            adapter.selectYear(position)
        }
    }
}
