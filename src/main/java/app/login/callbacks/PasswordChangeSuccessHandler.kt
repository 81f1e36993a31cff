/*
 * Success callback for SetPasswordFragment's nickname and password submit. It completes the
 * session from the "userdata" and "token" arguments, using the typed nickname. It then opens tag
 * selection with pid 0 when department_tag is 0. For any other tag it stays on the current screen.
 */
package app.login.callbacks

import android.os.Bundle
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UserInfoData
import com.priridex.mednews.ui.fragment.login.SetPasswordFragment
import app.global.AppViewModelHolder
import app.media.UserSession
import app.navigation.NavHelper

class PasswordChangeSuccessHandler(
    private val fragment: SetPasswordFragment,
) : (List<Any?>) -> Unit {

    override fun invoke(it: List<Any?>) {
        ToastUtils.showShort("修改成功")
        val userinfo =
            fragment.requireArguments().getParcelable<UserInfoData>("userdata")
        userinfo!!.user.user_nickname = (fragment.getCachedView(R.id.et_nickname) as EditText).text.toString()
        // The view model update and the session write both receive the same edited user object.
        AppViewModelHolder.appViewModel.userInfo.value = userinfo.user
        UserSession.setUser(userinfo.user)
        UserSession.setToken(fragment.requireArguments().getString("token"))
        UserSession.setIsLogin(true)

        if (userinfo.user.department_tag == 0) {
            NavHelper.navigateAction(NavHelper.findNavController2(fragment),
                R.id.action_SetPasswordFragment_to_SetTagFragment, Bundle().apply {
                    putInt("pid", 0)
                })
        }
    }
}
