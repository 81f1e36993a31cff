/*
 * Given to LoadSirUtils.loadServiceInit in NewsFragment.initView, it repeats loadData's choice:
 * with the MMKV login flag set it shows LoadingCallback and requests page 1, otherwise LoginPage.
 */
package app.callback

import com.tencent.mmkv.MMKV

class LoginRetryAction(val t: NewsFragment) : () -> Unit {

    override fun invoke() {
        if (MMKV.defaultMMKV().decodeBool("login", false)) {
            val p = t.loadsir
            p.showCallback(LoadingCallback::class.java)
            t.viewModelOf().getNotice(1)
        } else {
            val p = t.loadsir
            p.showCallback(LoginPage::class.java)
        }
    }
}
