/*
 * Forwards a click to the fragment's showDatePicker with the start-time row's text, icon and
 * layout views, at most one click per 500 ms across all throttled listeners.
 */
package app.mine

import android.view.View
import app.databinding.TimeSelectBinding
import app.throttle.StringUtil
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment

class StartTimeClickListener(val fragment: IntegralAllListFragment, val dataBinding:TimeSelectBinding) :View.OnClickListener{
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - StringUtil.lastTime > 500L) {
            fragment.showDatePicker(dataBinding.startTimeText, dataBinding.startTimeIcon, dataBinding.startTimeLayout)
        }
        StringUtil.lastTime = currentClickTime
    }
}
