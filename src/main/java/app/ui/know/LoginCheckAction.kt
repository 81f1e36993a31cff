/*
 * Reloads KnowListFragment only when the MMKV login flag is true (false if absent): it shows
 * LoginPage on the fragment's load service, then calls loadData.
 */
package app.ui.know

import com.tencent.mmkv.MMKV
import app.callback.LoginPage

class LoginCheckAction(private val fragment: KnowListFragment) : () -> Unit {
    override operator fun invoke() {
        if (MMKV.defaultMMKV().decodeBool("login", false)) {
            val host = fragment
            val loadService = host.loadsir
            loadService.showCallback(LoginPage::class.java)
            host.loadData()
        }
    }
}
