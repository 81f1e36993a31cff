/*
 * Forwards a throttled click to the fragment's showDatePicker with the end-time row's text, icon
 * and layout views; StartTimeClickListener does the same for the start-time row.
 */
package app.mine

import android.view.View
import app.databinding.TimeSelectBinding
import app.throttle.StringUtil
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment

class EndTimeClickListener(val fragment: IntegralAllListFragment, val dataBinding:TimeSelectBinding) :View.OnClickListener{
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - StringUtil.lastTime > 500L) {
            fragment.showDatePicker(
                dataBinding.endTimeText,
                dataBinding.endTimeIcon,
                dataBinding.endTimeLayout
            )
        }
        StringUtil.lastTime = currentClickTime
    }
}
