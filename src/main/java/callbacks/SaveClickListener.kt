/*
 * A throttled click that posts MessageEvent2(7) on the default EventBus and then navigates up from
 * the tag fragment.
 */
package callbacks

import android.view.View
import app.navigation.NavHelper
import app.throttle.StringUtil
import com.priridex.mednews.ui.fragment.login.SetTagFragment
import event.MessageEvent2
import org.greenrobot.eventbus.EventBus

/**
 * "跳过" on the tag screen: leaves without picking a tag, closing the login screens behind it as a
 * finished sign-up does (MessageEvent2(7)); a tap within 500 ms of the previous one is ignored.
 */
class SaveClickListener(
    private val fragment: SetTagFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - StringUtil.lastTime > 500L) {
            // The event goes out before navigateUp, and neither runs on a throttled tap; the stamp
            // below is set either way.
            EventBus.getDefault().post(MessageEvent2(7))
            NavHelper.findNavController2(fragment).navigateUp()
        }
        StringUtil.lastTime = now
    }
}
