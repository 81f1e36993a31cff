/*
 * Click handler that maps the holder's adapter position, minus the header count, to an entry of
 * adapter.data, ignoring clicks while the position is -1.
 */
package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.adapter.e_2

class ItemClickListener(
    @JvmField val adapter: e_2,
    @JvmField val holder: BaseViewHolder,
    @JvmField val listener: t3.a_2
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position == -1) return
        // the item is only looked up; no click callback follows
        val data = adapter.data[position - adapter.headerLayoutCount]
    }
}
