/*
 * Wraps Jetpack Navigation so that every navigate call passes one process-wide debounce kept in
 * lastNavTime, shared by all controllers and screens. The aliases and extension functions below
 * all route to navigate or findNavController2 and differ only in name and in whether the caller
 * can change the 500 ms window. Navigations that throw are swallowed and at most logged.
 */
package app.navigation

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import logging.LogConfig

/**
 * 常用页面跳转导航帮助类
 *
 * 防抖导航 [NavHelper.navigate]
 */
object NavHelper {
    /**
     * Time of the last accepted navigation; it starts at 0, so the first call always passes.
     */
    var lastNavTime = 0L

    /**
     * 避免重复点击事件造成多次跳转导航的问题,设置事件防抖
     * @param controller NavController
     * @param action Int @IdRes
     * @param args Bundle? 参数 Bundle
     * @param debouncing Long 防抖时间 ms 默认 500
     */
    @JvmStatic
    fun navigate(
        controller: NavController,
        @IdRes action: Int,
        args: Bundle? = null,
        debouncing: Long = 500L
    ) {
        val now = System.currentTimeMillis()
        // With lastNavTime 1000 and debouncing 500, a call at 1400 is dropped and one at 1500
        // passes; dropped calls leave lastNavTime unchanged.
        if (now >= lastNavTime + debouncing) {
            // Stamped before navigating, so a navigation that throws still opens a new debounce
            // window.
            lastNavTime = now
            // An action unknown from the current destination throws here; it is caught and logged
            // only when jetpackMvvmLog is on and the message is non-empty.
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

    /**
     * NavHostFragment.findNavController walks up the fragment's parents to its host and throws if
     * no controller is found.
     */
    @JvmStatic
    fun findNavController2(fragment: Fragment): NavController {
        return NavHostFragment.findNavController(fragment)
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = findNavController2(fragment)

    @JvmStatic
    fun nav(fragment: Fragment): NavController = findNavController2(fragment)

    @JvmStatic
    fun navigateAction(controller: NavController, @IdRes action: Int, args: Bundle? = null, debouncing: Long = 500L) =
        navigate(controller, action, args, debouncing)
}

/** This fragment's navigation controller. */
fun Fragment.nav(): NavController = NavHelper.findNavController2(this)

fun Fragment.navController(): NavController = NavHelper.findNavController2(this)

/** Debounced navigation along [action], see [NavHelper.navigate]. */
fun NavController.navigateAction(@IdRes action: Int, args: Bundle? = null, debouncing: Long = 500L) =
    NavHelper.navigate(this, action, args, debouncing)

/**
 * This and navigateWithBundle always use the default 500 ms window.
 */
fun NavController.navigateTo(@IdRes action: Int, args: Bundle? = null) = NavHelper.navigate(this, action, args)

fun NavController.navigateWithBundle(@IdRes action: Int, args: Bundle? = null) = NavHelper.navigate(this, action, args)

/** Goes back one screen. */
fun NavController.navigateBack() = navigateUp()
