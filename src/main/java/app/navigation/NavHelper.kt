package app.navigation

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.log.LogConfig

/**
 * 常用页面跳转导航帮助类
 *
 * 防抖导航 [NavHelper.navigate]
 */
object NavHelper {
    /**
     * Shared by every caller, so a navigation from any screen suppresses any other within the
     * window.
     */
    var lastNavTime = 0L

    /**
     * 避免重复点击事件造成多次跳转导航的问题,设置事件防抖
     * @param controller NavController
     * @param action Int @IdRes
     * @param args Bundle? 参数 Bundle
     * @param debouncing Long 防抖时间 ms 默认 500
     */
    fun navigate(
        controller: NavController,
        @IdRes action: Int,
        args: Bundle? = null,
        debouncing: Long = 500L
    ) {
        // Wall-clock time; if the clock is set backwards, navigation stays blocked until it passes
        // the stored value again.
        val now = System.currentTimeMillis()
        if (now >= lastNavTime + debouncing) {
            lastNavTime = now
            // The timestamp is stored before navigating, so a failed navigate still starts the
            // debounce window. Exceptions are swallowed and only logged when a message exists.
            try {
                controller.navigate(action, args)
            } catch (e: Exception) {
                val message = e.message
                if (LogConfig.jetpackMvvmLog && !TextUtils.isEmpty(message)) {
                    Log.d("JetpackMvvm", message!!)
                }
            }
        }
    }

    fun findNavController2(fragment: Fragment): NavController {
        return NavHostFragment.findNavController(fragment)
    }
}
