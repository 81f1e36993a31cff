/*
 * Click callback that reads the entered phone number and logs it if logging is on. It then opens
 * the password screen with that number passed as the "phone" argument.
 */
package app.login.callbacks

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import logging.LogConfig
import app.navigation.NavHelper
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.LoginFragment
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView

class LoginPhoneNextClickListener(
    private val fragment: LoginFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        var phoneText = fragment.requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).phoneText
        // Logging needs both the global flag and non-empty text.
        if (LogConfig.jetpackMvvmLog) {
            if (!TextUtils.isEmpty(phoneText)) {
                Log.d("JetpackMvvm", phoneText)
            }
        }

        val nav = NavHelper.findNavController2(fragment)
        val bundle = Bundle().apply {
            // The phone text is read from the view a second time for the bundle rather than
            // reusing the variable above.
            putString("phone",fragment.requireView().findViewById<LoginPhoneEdtView>(R.id.edt_loginphone).phoneText )
        }
        NavHelper.navigate(nav, R.id.action_mainfragment_to_PassWordFragment, bundle)
    }
}
