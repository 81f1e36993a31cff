/*
 * Long-click handler attached to every delegate row; it calls no listener and returns false
 * whether or not an item click listener is set.
 */
package adapter

import android.view.View

class ViewHolderLongClickListener(
    private val adapter: HeaderFooterAdapter<*>,
    private val holder: ItemViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (adapter.onItemClickListener != null) {
            val position = holder.adapterPosition - adapter.headerCount
            // Whatever the listener's type, long clicks are never consumed.
            return false
        }
        return false
    }
}
