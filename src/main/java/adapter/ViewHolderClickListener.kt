/*
 * Passes a row click to the adapter's listener as a data index; for example, adapter position 3
 * with two headers gives 1.
 */
package adapter

import android.view.View

class ViewHolderClickListener(
    private val adapter: HeaderFooterAdapter<*>,
    private val holder: ItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.onItemClickListener != null) {
            val position = holder.adapterPosition - adapter.headerCount
            adapter.onItemClickListener!!.onItemClick(position)
        }
    }
}
