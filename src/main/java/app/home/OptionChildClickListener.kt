/*
 * Single-choice toggle for OnlineVisitDetailFragment's options: it writes isSelect flags into the
 * fragment's optionDataList and then redraws the whole adapter.
 */
package app.home

import android.view.View
import app.adapter.OnlineVisitOptionAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.priridex.mednews.ui.fragment.home.OnlineVisitDetailFragment

/**
 * Picks one option of an online visit: the tapped option is selected (or unselected when it was
 * already selected) and every other option is unselected.
 */
class OptionChildClickListener(
    private val fragment: OnlineVisitDetailFragment,
    private val optionAdapter: OnlineVisitOptionAdapter
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // isSelect is 1 for selected and 0 otherwise; e.g. with 0,0,0, tapping the third gives
        // 0,0,1, and tapping it again gives 0,0,0.
        fragment.optionDataList.forEachIndexed { i, option ->
            option.isSelect = if (i == position && option.isSelect == 0) 1 else 0
        }
        optionAdapter.notifyDataSetChanged()
    }
}
