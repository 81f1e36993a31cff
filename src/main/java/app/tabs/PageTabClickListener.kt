package app.tabs

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class PageTabClickListener(
    private val pager: ViewPager2, private val tabIndex: Int,
    private val onTabSelected: (Int) -> Unit
) : View.OnClickListener {
    /**
     * Moves the pager first, then notifies the parent, so the callback sees the new current item.
     */
    override fun onClick(v: View?) {
        pager.currentItem = tabIndex // switch when specific tab is clicked
        onTabSelected.invoke(tabIndex) // hook up with parent's logic
    }
}
