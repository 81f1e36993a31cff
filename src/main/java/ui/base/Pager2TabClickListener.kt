/*
 * Selects the captured tab index in the fragment's ViewPager2 with id view_pager; without that
 * view the cast throws.
 */
package ui.base

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.priridex.mednews.R

class Pager2TabClickListener(val t: BaseNetFragment<*, *>, val pos: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val g = t
        (g.getCachedView(R.id.view_pager) as ViewPager2).currentItem = pos
    }

}
