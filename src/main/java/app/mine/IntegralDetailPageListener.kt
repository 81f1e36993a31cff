package app.mine

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.b_2
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment

internal class IntegralDetailPageListener(
    private val fragment: IntegralDetailGroupFragment
) : ViewPager2.e_2() {

    override fun c(position: Int): Unit = fragment.run {
        // 当前在第一页就隐藏上一页按钮
        if (position == 0) {
            (findCachedViewById(R.id.tv_pre) as TextView).visibility = View.GONE
        } else {
            (findCachedViewById(R.id.tv_pre) as TextView).visibility = View.VISIBLE
        }
        b_2.a(fragments.size)
        // 当前在最后一页就隐藏下一页按钮
        if (position == fragments.size - 1) {
            (findCachedViewById(R.id.tv_next) as TextView).visibility = View.GONE
        } else {
            (findCachedViewById(R.id.tv_next) as TextView).visibility = View.VISIBLE
        }
    }
}
