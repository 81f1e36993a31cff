package app.home

import app.callback.LoginPage
import app.navigation.NavHelper
import com.priridex.mednews.R
import com.tencent.mmkv.MMKV

internal class LoginCheckAction(private val owner: FollowFragment) : () -> Unit {
    override fun invoke() {
        // The "login" flag in the default MMKV store decides whether to load data or open the
        // login screen.
        if (MMKV.defaultMMKV().decodeBool("login", false)) {
            owner.loadsir.showCallback(LoginPage::class.java)
            owner.setRefreshing(true)
            // Loads the followed groups and the first page of their articles.
            owner.getRequestViewModel().getFollowGroup()
            owner.getRequestViewModel().getFollowGroupArticle(1)
        } else {
            val controller = NavHelper.findNavController2(owner)
            NavHelper.navigate(controller, R.id.action_mainfragment_to_loginFragment)
        }
    }
}
