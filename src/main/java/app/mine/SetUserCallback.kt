/*
 * Runs after the profile is saved. It updates the stored user and the shared user info, then posts
 * LoadingDismissAction after 500 ms.
 */
package app.mine

import android.os.Handler
import app.global.AppViewModelHolder
import app.media.UserSession
import com.priridex.mednews.data.entity.UserInfo
import com.priridex.mednews.ui.fragment.mine.SetFragment

internal class SetUserCallback(
    private val fragment: SetFragment
) : Function1<UserInfo, Unit> {

    /**
     * Handler() binds to the calling thread's looper, so this must run on a looper thread such as
     * main.
     */
    override fun invoke(data: UserInfo) {
        // 设置当前全局用户信息
        UserSession.setUser(data)
        // 通过全局用户变量发射一条消息
        AppViewModelHolder.appViewModel.userInfo.value = data
        // 延迟0.5秒执行
        Handler().postDelayed(LoadingDismissAction(fragment), 500)
    }
}
