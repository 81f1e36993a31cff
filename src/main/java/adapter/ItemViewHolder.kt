/*
 * Caches child views by id so that each id is searched in the item layout only once per holder.
 */
package adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A base class that holds onto the views within an item's layout
 * to increase performance */
class ItemViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {

    val views : SparseArray<View> = SparseArray()

    /**
     * The cast is unchecked, so asking for the wrong view class fails where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int) : T {
        var view = views.get(viewId)
        // A missing id is cached as null, so it is searched again on every call.
        if (view == null) {
            view = convertView.findViewById<View>(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getViewOrNull(viewId: Int) : T? {
        var view = views.get(viewId)
        if (view == null) {
            view = convertView.findViewById<View>(viewId)
            views.put(viewId, view)
        }
        return view as? T
    }

    companion object {
        const val defaultViewType = 0
    }
}
