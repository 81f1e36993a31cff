/*
 * After the answers are submitted, shows a success toast and posts a MessageEvent on the default
 * EventBus. It then navigates to the examination results screen, copying over the current
 * fragment's arguments.
 */
package app.exam.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import event.MessageEvent
import app.navigation.NavHelper
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.exam.AnswerFragment
import org.greenrobot.eventbus.EventBus

class SubmitAnswerCallback(
    private val fragment: AnswerFragment
) : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        ToastUtils.showShort("提交成功")
        EventBus.getDefault().post(MessageEvent())
        val self:Fragment = fragment
        val controller = NavHelper.findNavController2(self)
        // 把当前页的 id、table_name、EXAM_TYPE_ID 传给考试结果页
        val bundle = Bundle()
        // requireArguments throws if the fragment has no arguments. A missing int key yields 0 and
        // a missing string key yields null.
        bundle.putInt("id", self.requireArguments().getInt("id"))
        bundle.putString("table_name", self.requireArguments().getString("table_name"))
        bundle.putInt("EXAM_TYPE_ID", self.requireArguments().getInt("EXAM_TYPE_ID"))
        NavHelper.navigateAction(controller, R.id.action_to_ExaminationResultsFragment, bundle, 4)
    }
}
