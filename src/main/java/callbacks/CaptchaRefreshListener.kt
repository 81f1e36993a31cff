/*
 * Forwards a click on any view it is set on to the login fragment's loadCaptchaImage.
 */
package callbacks

import android.view.View
import com.priridex.mednews.ui.fragment.login.LoginFragment

/**
 * Tapping the captcha image loads a new one.
 */
class CaptchaRefreshListener(
    private val fragment: LoginFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.loadCaptchaImage()
    }
}
