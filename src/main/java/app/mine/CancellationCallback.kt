/*
 * Runs after the account-cancel request succeeds. It wipes the stored session and clears the
 * shared user info. It then tells the user and restarts at the main screen.
 */
package app.mine

import android.content.Intent
import app.global.AppViewModelHolder
import app.media.UserSession
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.activity.MainActivity
import com.priridex.mednews.ui.fragment.mine.CancellationFragment

internal class CancellationCallback(
    private val fragment: CancellationFragment
) : Function1<List<*>, Unit> {

    override fun invoke(it: List<*>): Unit = fragment.run {
        // 清除当前全局用户数据
        UserSession.setUser(null)
        UserSession.setToken(null)
        // 清空全局用户信息
        AppViewModelHolder.appViewModel.userInfo.value = null
        ToastUtils.showShort("账号已注销")
        // 跳转到主界面
        val intent = Intent(activity, MainActivity::class.java)
        // 清空栈数据
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // CLEAR_TASK combined with NEW_TASK discards the existing back stack, so the user cannot
        // navigate back to the earlier screens.
        startActivity(intent)
    }
}
