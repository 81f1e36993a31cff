/*
 * Shared click handler for two growth-value screens; kind selects the branch and what target is
 * cast to.
 */
package app.mine

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment

/**
 * Clicks of the growth-value screens, told apart by [kind]: 4 opens the upload-type filter of
 * IntegralAllListFragment, 5 turns IntegralDetailGroupFragment to the next upload.
 */
class IntegralTypeClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> {
                val fragment = target as IntegralAllListFragment
                fragment.showFilterPopup(0, fragment.typeDataList)
                (fragment.getCachedView(R.id.iv_year_arrow) as ImageView).setImageResource(R.drawable.pathway_hide)
            }
            else -> {
                // Every kind other than 4 lands here, not only 5, so target must then be an
                // IntegralDetailGroupFragment.
                val fragment = target as IntegralDetailGroupFragment
                val pager = fragment.requireView().findViewById<ViewPager2>(R.id.viewpager)
                // Moves one page forward; at the last page ViewPager2 clamps the index, so the tap
                // does nothing.
                pager.setCurrentItem(pager.currentItem + 1)
            }
        }
    }
}
