package adapter

import android.view.View

class ViewHolderLongClickListener(
    private val adapter: HeaderFooterAdapter<*>,
    private val holder: ItemViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (adapter.onItemClickListener != null) {
            val position = holder.adapterPosition - adapter.headerCount
            // The listener may be an EmptyItemClickListener or any other; long clicks are never consumed.
            adapter.onItemClickListener as? HeaderFooterAdapter.EmptyItemClickListener
            return false
        }
        // With no listener set, the long press also falls through unconsumed.
        return false
    }
}
