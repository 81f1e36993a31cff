/*
 * Base click handler for the knowledge tab's entries; the three subclasses fix listType, and all
 * share KnowTypeFragment as destination and StringUtil's last-click time.
 */
package app.ui.know

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.NavHelper
import app.throttle.StringUtil
import com.priridex.mednews.R

/**
 * Entry of the knowledge tab: opens KnowTypeFragment for one kind of content ("listType" 1 news,
 * 2 cases, 3 videos). Taps within 500 ms of the last recorded tap are ignored.
 */
open class KnowEntryClickListener(private val fragment: Fragment, private val listType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - StringUtil.lastTime > 500L) {
            val bundle = Bundle()
            // The type travels in the navigation arguments under "listType".
            bundle.putInt("listType", listType)
            NavHelper.navigate(NavHelper.findNavController2(fragment), R.id.knowTypeFragment, bundle)
        }
        // Set on every tap, so a burst of taps navigates at most once and needs a pause of over
        // 500 ms to navigate again.
        StringUtil.lastTime = currentTime
    }
}

/** 最新资讯 */
class MesClickListener(fragment: KnowFragment) : KnowEntryClickListener(fragment, 1)

/** 病案例库 */
class CasesClickListener(fragment: KnowFragment) : KnowEntryClickListener(fragment, 2)

/** 精彩视频 */
class VideoClickListener(fragment: KnowFragment) : KnowEntryClickListener(fragment, 3)
