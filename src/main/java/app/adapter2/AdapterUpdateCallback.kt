/*
 * Turns list-diff notifications, whose positions index the data list, into change notifications on
 * a BaseQuickAdapter whose positions also count header rows. Each callback adds the current header
 * count to the position and passes counts and payloads through unchanged.
 */
package app.adapter2

import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter

class AdapterUpdateCallback(private val mAdapter: BaseQuickAdapter<*, *>) : ListUpdateCallback {


    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // With 2 headers, a move from 0 to 4 is notified as 2 to 6.
        mAdapter.notifyItemMoved(
            fromPosition + mAdapter.headerLayoutCount,
            toPosition + mAdapter.headerLayoutCount
        )
    }

    override fun onInserted(position: Int, count: Int) {
        mAdapter.notifyItemRangeInserted(position + mAdapter.headerLayoutCount, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        mAdapter.notifyItemRangeRemoved(position + mAdapter.headerLayoutCount, count)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        mAdapter.notifyItemRangeChanged(position + mAdapter.headerLayoutCount, count, payload)
    }
}
