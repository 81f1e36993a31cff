/*
 * A success callback for submitting an online survey. It ignores the returned list, shows a toast
 * and disables the join button. It then posts MessageEvent2(1) on the default EventBus and
 * navigates up.
 */
package app.home

import android.widget.Button
import event.MessageEvent2
import app.navigation.NavHelper
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.OnlineSurveyDetailFragment
import org.greenrobot.eventbus.EventBus

internal class SurveySubmitHandler(private val fragment: OnlineSurveyDetailFragment) : (List<Any>) -> Unit {
    override fun invoke(data: List<Any>) {
        ToastUtils.showShort("提交成功")
        fragment.requireView().findViewById<Button>(R.id.bt_join).isEnabled = false
        EventBus.getDefault().post(MessageEvent2(1))
        NavHelper.findNavController2(fragment).navigateUp()
    }
}
