/*
 * Asks for confirmation before cancelling a growth value, using a common dialog whose confirm
 * action is IntegralDetailConfirmCallback. Taps within 500 ms of the last one are ignored.
 */
package app.mine

import android.view.View
import app.media.PreviewFactory
import app.throttle.lastTime
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment

internal class IntegralDetailClickListener(
    private val fragment: IntegralDetailGroupFragment
) : View.OnClickListener {

    override fun onClick(v: View): Unit = fragment.run {
        // 使用系统当前时间是为了给每一次的点击事件记录一个时间
        val currentTime = System.currentTimeMillis()
        // 当前的时间 - 点击的时间 > 500就是不连续点了
        if (currentTime - lastTime > 500) {
            PreviewFactory.getInstance().showCommonDialog(
                mActivity,
                "是否取消",
                "您确定取消成长值吗",
                IntegralDetailConfirmCallback(this)
            )
        }
        // The shared lastTime is refreshed on every tap, whether it was accepted or not.
        lastTime = currentTime
    }
}
