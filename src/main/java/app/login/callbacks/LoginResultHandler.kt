/*
 * Success callback for password login. It stores the token first, then branches on the returned
 * user. A user who needs a password goes to password setup, with the full user data and token
 * passed as arguments. Otherwise it completes the session and goes on to qualification upload or
 * back to the main screen.
 */
package app.login.callbacks

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UserInfoData
import com.priridex.mednews.ui.fragment.login.PassWordFragment
import app.global.AppViewModelHolder
import app.media.UserSession
import app.navigation.NavHelper

class LoginResultHandler(
    private val fragment: PassWordFragment,
) : (UserInfoData) -> Unit {

    override fun invoke(data: UserInfoData) {
        UserSession.setToken(data.token)
        // When need_pwd is 1, the user and the login flag are not stored yet; the password screens
        // store them from these arguments once the password is saved.
        if (data.user.need_pwd == 1) {
            NavHelper.navigateAction(NavHelper.findNavController2(fragment),
                R.id.action_mainfragment_to_SetPasswordFragment, Bundle().apply {
                    putParcelable("userdata", data)
                    putString("token", data.token)
                })
        } else {
            UserSession.setUser(data.user)
            UserSession.setIsLogin(true)
            AppViewModelHolder.appViewModel.userInfo.value = data.user
            if (data.user.need_qualifications == 1) {
                NavHelper.navigateAction(NavHelper.findNavController2(fragment),
                    R.id.action_passWordFragment_to_SetQualificationsFragment)
            } else {
                NavHelper.findNavController2(fragment).popBackStack(R.id.mainFragment, false)
                ToastUtils.showShort("登录成功")
            }
        }
    }
}
