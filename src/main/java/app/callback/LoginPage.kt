/*
 * LoadSir page built from layout_login_required, with default tap handling.
 */
package app.callback

import com.kingja.loadsir.callback.Callback
import com.priridex.mednews.R

/**
 * LoadSir page shown when the content needs a login.
 */
class LoginPage : Callback() {
    override fun onCreateView(): Int = R.layout.layout_login_required
}
