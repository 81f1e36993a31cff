/*
 * After a successful collect on the results page, toasts, sets the fragment's examType to 1 and
 * switches the collect icon to its collected drawable; the returned list is ignored.
 */
package app.exam.callbacks

import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.exam.ExaminationResultsFragment

class CollectSuccessHandler(private val fragment: ExaminationResultsFragment): (ArrayList<*>) -> Unit {
    override fun invoke(data: ArrayList<*>) {
        ToastUtils.showShort("收藏成功")
        fragment.examType = 1
        fragment.requireView().findViewById<ImageView>(R.id.iv_collect)
            .setImageResource(R.drawable.exam_collected)
    }
}
