/*
 * Click callback that leaves the verification screen by navigating up one step, whatever view was
 * clicked.
 */
package app.login.callbacks

import android.view.View
import app.navigation.NavHelper
import com.priridex.mednews.ui.fragment.login.LoginVerifiFragmentNew

class LoginVerifyRetryListener(
    private val fragment: LoginVerifiFragmentNew
) : (View) -> Unit {
    override fun invoke(view: View) {
        NavHelper.findNavController2(fragment).navigateUp()
    }
}
