/*
 * Success callback for sending an SMS code. It shows a toast, greys the login button text, and
 * opens the code entry screen with type 1 and the phone number from the input field.
 */
package app.login.callbacks

import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.VeriPhoneFragment
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView
import app.navigation.NavHelper

class VerifyCodeSentHandler(
    private val fragment: VeriPhoneFragment,
) : (List<Any?>) -> Unit {

    override fun invoke(data: List<Any?>) {
        ToastUtils.showShort("短信验证码已发送至您的手机,请查收")

        (fragment.getCachedView(R.id.btnLogin) as Button)
            .setTextColor(Color.parseColor("#DBDBDB"))
        var action = NavHelper.findNavController2(fragment)
        NavHelper.navigateAction(
            action,
            R.id.action_mainfragment_to_LoginVerifiFragmentNew,
            Bundle().apply {
                // Arguments are read from the views when the callback runs, after the request has
                // returned.
                putString("phone", (fragment.getCachedView(R.id.edt_loginphone) as LoginPhoneEdtView).phoneText)
                putInt("type", 1)
            })
    }
}
