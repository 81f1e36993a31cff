/*
 * After a successful uncollect on the results page, toasts, resets the fragment's examType to 0
 * and switches the collect icon to its uncollected drawable; the returned list is ignored.
 */
package app.exam.callbacks

import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.exam.ExaminationResultsFragment

class CancelCollectResultHandler(private val fragment: ExaminationResultsFragment): (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        ToastUtils.showShort("取消收藏成功")
        fragment.examType = 0
        fragment.requireView().findViewById<ImageView>(R.id.iv_collect)
            .setImageResource(R.drawable.exam_collect)
    }
}
