/*
 * Keeps the previous and next page buttons in step with the pager position.
 */
package app.mine

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment

internal class IntegralDetailPageListener(
    private val fragment: IntegralDetailGroupFragment
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Each end hides its button. With three fragments, position 0 hides previous, position 2 hides
     * next and position 1 shows both. A single fragment hides both.
     */
    override fun onPageSelected(position: Int): Unit = fragment.run {
        // 当前在第一页就隐藏上一页按钮
        if (position == 0) {
            (getCachedView(R.id.tv_pre) as TextView).visibility = View.GONE
        } else {
            (getCachedView(R.id.tv_pre) as TextView).visibility = View.VISIBLE
        }
        // Logs the fragment count, for debugging only.
        LogUtils.d(fragments.size)
        // 当前在最后一页就隐藏下一页按钮
        if (position == fragments.size - 1) {
            (getCachedView(R.id.tv_next) as TextView).visibility = View.GONE
        } else {
            (getCachedView(R.id.tv_next) as TextView).visibility = View.VISIBLE
        }
    }
}
