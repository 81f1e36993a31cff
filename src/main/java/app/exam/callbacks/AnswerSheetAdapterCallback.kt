/*
 * Builds the answer-sheet grid for AnswerSheetFragment. It puts a new AnswerSheetTagAdapter over
 * the returned topics into the gv_catalogue grid, replacing any adapter set there before.
 */
package app.exam.callbacks

import android.widget.GridView
import app.adapter.AnswerSheetTagAdapter
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.AnswerSheetData as TopicData
import com.priridex.mednews.ui.fragment.home.exam.AnswerSheetFragment

/**
 * 答题卡总适配器数据回调
 */
class AnswerSheetAdapterCallback(
    private val fragment: AnswerSheetFragment
) : (ArrayList<TopicData>) -> Unit {
    override fun invoke(data: ArrayList<TopicData>) {
        (fragment.getCachedView(R.id.gv_catalogue) as GridView).adapter =
            AnswerSheetTagAdapter(fragment.mActivity, data)
    }
}
