/*
 * After the reset-password SMS code is sent, shows a notice, records the send time in
 * CodeSendState, starts the fragment's countdown timer and greys the code label.
 */
package app.login.callbacks

import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.BackPasswordFragment
import app.throttle.CodeSendState

class SmsCodeSentHandler(
    private val fragment: BackPasswordFragment
) : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        ToastUtils.showShort("短信验证码已发送至您的手机,请查收")
        // The fragment's countDownTimer must already be set, because a null value throws here.
        fragment.countDownTimer!!.apply {
            // record the send time and block resending
            val mTime = System.currentTimeMillis()
            CodeSendState.StartTime = mTime
            CodeSendState.Running = false
            start()
        }
        fragment.requireView().findViewById<TextView>(R.id.tv_code).setTextColor(
            Color.parseColor("#DBDBDB")
        )
    }
}
