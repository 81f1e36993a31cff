/*
 * Moves the given ViewPager to the tab index this listener was built with.
 */
package ui.base

import android.view.View
import androidx.viewpager.widget.ViewPager

class PagerTabClickListener(val vp: ViewPager, val pos: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val vp = this.vp
        vp.currentItem = pos
    }

}
