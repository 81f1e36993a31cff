package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.adapter.e_2

class ItemLongClickListener(
    @JvmField val adapter: e_2,
    @JvmField val holder: BaseViewHolder,
    @JvmField val listener: t3.a_2
) : View.OnLongClickListener {

    /**
     * Header rows count in adapter positions. Position 3 with one header reads data[2].
     */
    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition
        // An unbound holder returns false, so the long click is not consumed.
        if (position == -1) return false
        // the item is only looked up; the long click is never consumed
        val data = adapter.data[position - adapter.headerLayoutCount]
        return false
    }
}
