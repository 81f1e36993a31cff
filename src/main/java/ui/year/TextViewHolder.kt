/*
 * Caches the row's child TextView with id textView, looked up once when the holder is created.
 */
package ui.year

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priridex.mednews.R

internal class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView.findViewById((R.id.textView))
}
