/*
 * Handles a successful code login, and the token is always stored first. If need_pwd is 1, it goes
 * to set-password with the user data, token and type 0, and the user is not saved yet. Otherwise
 * it saves the user, marks the session logged in and publishes the user to the shared app view
 * model. It then goes to qualification setup when need_qualifications is 1, or pops back to the
 * main fragment.
 */
package app.login.callbacks

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UserInfoData
import com.priridex.mednews.ui.fragment.login.LoginVerifiFragmentNew
import app.global.AppViewModelHolder
import app.media.UserSession
import app.navigation.NavHelper

class LoginSuccessHandler(
    private val fragment: LoginVerifiFragmentNew
) : (UserInfoData) -> Unit {
    override fun invoke(data: UserInfoData) {
        UserSession.setToken(data.token)
        LogUtils.d(data.user)
        if (data.user.need_pwd == 1){//如果后台返回需要设置密码，就跳转去设置密码页面
            val nav = NavHelper.findNavController2(fragment)
            val bundle = Bundle().apply {
                putParcelable("userdata",data)
                putString("token", data.token)
                putInt("type", 0)
            }
            NavHelper.navigate(nav, R.id.action_vercode_to_SetPwdFragmentNew, bundle)
        }else{
            // The user is saved and marked logged in only on this branch; the set-password branch
            // stores just the token.
            UserSession.setUser(data.user)
            UserSession.setIsLogin(true)
            AppViewModelHolder.appViewModel.userInfo.value = data.user
            if (data.user.need_qualifications == 1) { //如果是1，就跳转到资质认证页面
                val nav = NavHelper.findNavController2(fragment)
                NavHelper.navigate(nav, R.id.action_LoginVerifiFragmentNew_to_SetQualificationsFragment)
            }else{
                NavHelper.findNavController2(fragment).popBackStack(R.id.mainFragment, false)
                ToastUtils.showShort("登录成功")
            }
        }
    }
}
