/*
 * Long-click handler that finds the entry of adapter.data past header views and the t3.a_2 held in
 * e_2.F for the holder's view type, yet returns false on every path, leaving the press unconsumed.
 */
package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.adapter.e_2

class ViewTypeLongClickListener(
    @JvmField val adapter: e_2,
    @JvmField val holder: BaseViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition
        if (position == -1) return false
        val data = adapter.data[position - adapter.headerLayoutCount]
        // fails when no provider is registered for the view type
        val listener = e_2.F(adapter).get(holder.itemViewType) as t3.a_2
        return false
    }
}
