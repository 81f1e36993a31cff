/*
 * Fills the two growth-value counters from one callback by requesting them in sequence.
 */
package app.mine

import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment

internal class IntegralScoreCallback(
    private val fragment: IntegralManegeFragment
) : Function1<Number, Unit> {

    override fun invoke(it: Number): Unit = fragment.run {
        // toInt drops any fraction; for example, 12.9 shows as 12.
        val data: Int = it.toInt()
        // scorePage为1时返回的是待确认的成长值
        if (scorePage == 1)
        {
            // 设置待确认成长值
            (getCachedView(R.id.tv_unconfirmed_integral) as TextView).text = data.toString()
            // 再获取已确认的成长值
            scorePage = 2
            // This second request comes back into this callback with scorePage at 2. That fills
            // the confirmed count and ends the chain.
            IntegralManegeFragment.requestMineViewModelOf(this).getMyScore(scorePage)
        }
        else
        {
            // 设置已确认成长值
            (getCachedView(R.id.tv_confirmed_integral) as TextView).text = data.toString()
        }
    }
}
