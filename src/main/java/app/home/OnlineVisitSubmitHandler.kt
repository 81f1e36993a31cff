/*
 * After a successful feedback submission, shows a toast, disables the join button and posts
 * MessageEvent2(1) on the default EventBus; the result list itself is never read.
 */
package app.home

import android.widget.Button
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.OnlineVisitDetailFragment
import event.MessageEvent2
import org.greenrobot.eventbus.EventBus

internal class OnlineVisitSubmitHandler(private val fragment: OnlineVisitDetailFragment) : (List<*>) -> Unit {

    override fun invoke(result: List<*>) {
        ToastUtils.showShort("提交成功")
        fragment.requireView().findViewById<Button>(R.id.bt_join).isEnabled = false
        EventBus.getDefault().post(MessageEvent2(1))
    }
}
