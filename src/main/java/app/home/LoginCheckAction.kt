/*
 * An action for FollowFragment that reads the "login" flag from the default MMKV store, which is
 * false when absent. If the flag is set, it shows loading, marks a refresh, and requests the
 * followed groups and page 1 of their articles. Otherwise it navigates to login.
 */
package app.home

import app.callback.LoadingCallback
import app.navigation.NavHelper
import com.priridex.mednews.R
import com.tencent.mmkv.MMKV

internal class LoginCheckAction(private val owner: FollowFragment) : () -> Unit {
    override fun invoke() {
        if (MMKV.defaultMMKV().decodeBool("login", false)) {
            owner.loadService.showCallback(LoadingCallback::class.java)
            owner.isRefreshing = true
            owner.requestViewModel.getFollowGroup()
            owner.requestViewModel.getFollowGroupArticle(1)
        } else {
            val controller = NavHelper.findNavController2(owner)
            NavHelper.navigate(controller, R.id.action_mainfragment_to_loginFragment)
        }
    }
}
