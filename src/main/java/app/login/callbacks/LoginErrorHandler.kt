/*
 * On a login failure, shows the error message as a toast and then reloads the captcha image
 * through the fragment.
 */
package app.login.callbacks

import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.login.LoginFragment

class LoginErrorHandler(
    private val fragment: LoginFragment
) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        ToastUtils.showShort(error.errorMsg)
        fragment.loadCaptchaImage()
    }
}
