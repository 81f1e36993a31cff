/*
 * On a successful uncollect, toasts and then branches on listType. When it is 1, the page stays
 * and shows the uncollected icon. Otherwise the page is left and a RefreshEvent goes to the
 * default EventBus so subscribers reload.
 */
package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment
import app.navigation.NavHelper
import event.RefreshEvent
import org.greenrobot.eventbus.EventBus

class CancelCollectAnswerParseHandler(private val fragment: AnswerParseFragment): (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        ToastUtils.showShort("取消收藏成功")
        fragment.run {
            if (listType == 1) {
                AnswerParseFragment.showNotCollectedIcon(this)
            } else {
                NavHelper.findNavController(this).navigateUp()
                EventBus.getDefault().post(RefreshEvent())
            }
        }
    }
}
