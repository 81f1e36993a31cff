/*
 * Fills the same gv_catalogue grid as AnswerSheetAdapterCallback, but from
 * CollectionAnswerSheetData through CollectionAnswerSheetTagAdapter. Whichever of the two
 * callbacks runs last decides the adapter shown.
 */
package app.exam.callbacks

import android.widget.GridView
import app.adapter.CollectionAnswerSheetTagAdapter
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.CollectionAnswerSheetData as TopicData
import com.priridex.mednews.ui.fragment.home.exam.AnswerSheetFragment

/**
 * 回调答题卡标签页适配器数据
 */
class AnswerSheetTagCallback(
    private val fragment: AnswerSheetFragment
) : (ArrayList<TopicData>) -> Unit {
    override fun invoke(data: ArrayList<TopicData>) {
        (fragment.getCachedView(R.id.gv_catalogue) as GridView).adapter =
            CollectionAnswerSheetTagAdapter(fragment.mActivity, data)
    }
}
