/*
 * Runs after the login SMS code is sent. It shows a notice, greys the code label, logs the phone
 * number and opens the verification screen with that number under "phone".
 */
package app.login.callbacks

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.LoginFragment
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView
import app.navigation.NavHelper

class LoginSmsSentHandler(
    private val fragment: LoginFragment
) : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        ToastUtils.showShort("短信验证码已发送至您的手机,请查收")
        // Only the label's colour changes here; its click handling is not touched.
        fragment.requireView().findViewById<TextView>(R.id.tv_login_code).setTextColor(
            Color.parseColor("#DBDBDB")
        )
        // The phone text is read from the view separately for the log and for the bundle.
        LogUtils.d(fragment.requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).phoneText )
        val nav = NavHelper.findNavController2(fragment)
        val bundle = Bundle().apply {
            putString("phone",fragment.requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).phoneText )
        }
        NavHelper.navigate(nav, R.id.action_mainfragment_to_LoginVerifiFragmentNew, bundle)
    }
}
