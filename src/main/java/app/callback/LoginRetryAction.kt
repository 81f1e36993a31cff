package app.callback

import callback.LoadingCallback
import callback.LoginCallback
import com.tencent.mmkv.MMKV

class LoginRetryAction(val t: NewsFragment) : () -> Unit {

    /**
     * Retry reloads page 1 when logged in; otherwise it keeps the login prompt.
     */
    override fun invoke() {
        if (MMKV.f().a("login", false)) {
            val p = t.loadsir
            p.a.b(LoadingCallback::class.java)
            t.viewModelOf().getNotice(1)
        } else {
            val p = t.loadsir
            p.a.b(LoginCallback::class.java)
        }
    }
}
