/*
 * Navigates up from a login screen, sharing StringUtil's last-click time with the other throttled
 * buttons.
 */
package app.login.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.NavHelper
import app.throttle.StringUtil

/**
 * Back arrow of the login screens: goes up one screen; a tap within 500 ms of the previous one is
 * ignored.
 */
class BackClickListener(
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - StringUtil.lastTime > 500L) {
            NavHelper.findNavController2(fragment).navigateUp()
        }
        // Recorded even when the tap is ignored, so repeated fast taps keep being dropped.
        StringUtil.lastTime = now
    }
}
