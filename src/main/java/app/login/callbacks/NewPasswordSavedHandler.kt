/*
 * Success callback for saving a new password on SetPwdFragmentNew. Type 1 pops back to the login
 * screen. Any other type rebuilds the session from the "userdata" and "token" arguments, using the
 * nickname taken from the form. It then opens tag selection if the user has no department tag, or
 * pops back to the main screen.
 */
package app.login.callbacks

import android.os.Bundle
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UserInfoData
import com.priridex.mednews.ui.fragment.login.SetPwdFragmentNew
import app.global.AppViewModelHolder
import app.media.UserSession
import app.navigation.NavHelper

class NewPasswordSavedHandler(
    private val fragment: SetPwdFragmentNew,
) : (List<Any?>) -> Unit {

    override fun invoke(it: List<Any?>) {
        ToastUtils.showShort("修改成功")
        if (fragment.type==1){
            NavHelper.findNavController2(fragment).popBackStack(R.id.loginFragment, false)
        }else{
            val data =
                fragment.requireArguments().getParcelable<UserInfoData>("userdata")
            // The nickname typed on the form replaces the one from login before the user is
            // published and stored.
            data!!.user.user_nickname = (fragment.getCachedView(R.id.edt_nickname) as EditText).text.toString()
            AppViewModelHolder.appViewModel.userInfo.value = data.user
            UserSession.setUser(data.user)
            UserSession.setToken(fragment.requireArguments().getString("token"))
            UserSession.setIsLogin(true)

            if (data.user.department_tag == 0) {
                NavHelper.navigateAction(NavHelper.findNavController2(fragment),
                    R.id.action_SetPwdFragmentNew_to_SetTagFragment, Bundle().apply {
                        putInt("pid", 0)
                    })
            } else {
                NavHelper.findNavController2(fragment).popBackStack(R.id.mainFragment, false)
            }
        }


    }
}
