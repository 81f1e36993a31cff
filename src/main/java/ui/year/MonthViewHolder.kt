/*
 * On click, reports the row position, moves the adapter's selection to it, and rebinds the old and
 * new rows so they restyle.
 */
package ui.year

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader

internal class MonthViewHolder(
    itemView: View,
    private val adapter: MonthListAdapter
) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView as TextView

    init {
        ImageLoader.setOnClick(itemView) {
            val position = adapterPosition
            adapter.onItemClick.invoke(position)
            val previousSelectedPosition = adapter.selectedPosition
            adapter.selectedPosition = position
            // On the first click there is no previous selection, so only the clicked row is
            // rebound.
            previousSelectedPosition?.let { adapter.notifyItemChanged(it) }
            adapter.notifyItemChanged(position)
        }
    }
}
