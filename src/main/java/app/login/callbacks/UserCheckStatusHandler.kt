/*
 * Success callback on the tag screen that stores the returned user in the session and the app view
 * model. It then branches on check_status. Any value other than 2 opens qualification upload. A
 * value of 2 posts MessageEvent2(7) and navigates up.
 */
package app.login.callbacks

import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UserInfo
import com.priridex.mednews.ui.fragment.login.SetTagFragment
import event.MessageEvent2
import app.global.AppViewModelHolder
import app.media.UserSession
import app.navigation.NavHelper
import org.greenrobot.eventbus.EventBus

class UserCheckStatusHandler(
    private val fragment: SetTagFragment,
) : (UserInfo) -> Unit {

    override fun invoke(data: UserInfo) {
        UserSession.setUser(data)
        AppViewModelHolder.appViewModel.userInfo.value = data

        if (data.check_status != 2) {
            NavHelper.navigateAction(NavHelper.findNavController2(fragment),
                R.id.action_SetPwdFragmentNew_to_SetQualificationsFragment)
        } else {
            EventBus.getDefault().post(MessageEvent2(7))
            NavHelper.findNavController2(fragment).navigateUp()
        }
    }
}
