/*
 * Resets the year, department and scope arrow icons of the integral list fragment to one drawable
 * when the popup is dismissed, finding each view through the fragment's cached-view lookup.
 */
package app.mine

import android.widget.ImageView
import android.widget.PopupWindow
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment

/**
 * 筛选弹窗关闭后 恢复三个筛选箭头的图标
 */
class IntegralFilterDismissListener(val fragment: IntegralAllListFragment) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // Each cast throws if a cached id is missing or is not an ImageView.
        fragment.run {
            (getCachedView(R.id.iv_year_arrow) as ImageView)
                .setImageResource(R.drawable.pathway_pop_up)
            (getCachedView(R.id.iv_department_arrow) as ImageView)
                .setImageResource(R.drawable.pathway_pop_up)
            (getCachedView(R.id.iv_scope_arrow) as ImageView).setImageResource(R.drawable.pathway_pop_up)
        }
    }

}
