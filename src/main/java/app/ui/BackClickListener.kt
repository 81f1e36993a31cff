/*
 * Up-navigation click handler for any Fragment, throttled through StringUtil's shared time.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.NavHelper
import app.throttle.StringUtil

/**
 * Back button of a screen: goes up in the navigation graph. Taps within 500 ms of the last
 * recorded tap are ignored, and every tap is recorded.
 */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The check is strict: a tap exactly 500 ms after the last one is still ignored.
        if (currentTime - StringUtil.lastTime > 500L) {
            NavHelper.findNavController2(fragment).navigateUp()
        }
        StringUtil.lastTime = currentTime
    }
}
