package app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider

class ItemLongClickListener(
    @JvmField val adapter: BaseProviderMultiAdapter<Any>,
    @JvmField val holder: BaseViewHolder,
    @JvmField val listener: BaseItemProvider<Any>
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
