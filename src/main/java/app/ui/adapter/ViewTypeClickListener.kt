/*
 * Click handler that finds the clicked entry of adapter.data, offset past header views, and looks
 * up the t3.a_2 held in e_2.F for the holder's view type; a position of -1 is ignored.
 */
package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.adapter.e_2

class ViewTypeClickListener(
    @JvmField val adapter: e_2,
    @JvmField val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position == -1) return
        val data = adapter.data[position - adapter.headerLayoutCount]
        // fails when no provider is registered for the view type
        val listener = e_2.F(adapter).get(holder.itemViewType) as t3.a_2
    }
}
