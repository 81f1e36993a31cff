/*
 * Feeds each SMS-request Resource of LoginFragment to parseState, with LoginSmsSentHandler on
 * success and LoginErrorHandler on failure, both bound to the same fragment.
 */
package app.login.callbacks

import androidx.lifecycle.Observer
import com.priridex.mednews.ui.fragment.login.LoginFragment
import ext.parseState
import state.Resource

/**
 * Result of the login SMS request: on success opens the code screen, on failure shows the error
 * and reloads the captcha.
 */
class LoginCodeSentObserver(
    private val fragment: LoginFragment
) : Observer<Resource<List<String>>> {
    override fun onChanged(value: Resource<List<String>>) {
        fragment.parseState(value, LoginSmsSentHandler(fragment), LoginErrorHandler(fragment))
    }
}
