/*
 * After a successful delete, toasts, navigates the AnswerParseFragment up one destination and then
 * posts a RefreshEvent on the default EventBus so subscribers can reload their lists.
 */
package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment
import app.navigation.NavHelper
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus

class DeleteSuccessHandler(private val fragment: AnswerParseFragment): (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        ToastUtils.showShort("删除成功")
        fragment.run {
            NavHelper.findNavController(this).navigateUp()
        }
        EventBus.getDefault().post(RefreshEvent())
    }
}
