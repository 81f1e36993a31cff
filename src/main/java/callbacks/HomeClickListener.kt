/*
 * A click throttle on the shared StringUtil.lastTime stamp that pops back to mainFragment and
 * keeps mainFragment on the stack.
 */
package callbacks

import android.view.View
import app.navigation.NavHelper
import app.throttle.StringUtil
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.SetQualificationsWaitFragment

/**
 * "返回首页" on the qualification waiting screen: goes back to the main screen; a tap within 500 ms
 * of the previous one is ignored.
 */
class HomeClickListener(
    private val fragment: SetQualificationsWaitFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - StringUtil.lastTime > 500L) {
            NavHelper.findNavController2(fragment).popBackStack(R.id.mainFragment, false)
        }
        // The stamp is set even when a tap is ignored. Taps at 0, 400 and 800 ms therefore let
        // only the first through, since each gap is 400.
        StringUtil.lastTime = now
    }
}
