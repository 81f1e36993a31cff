/*
 * Click handler for one tab title. It switches the group details ViewPager2 to the page index this
 * listener was created with.
 */
package app.groupdetail

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment

class TabClickListener(
    private val fragment: GroupDetailsFragment, private val position: Int
) : View.OnClickListener {
    override fun onClick(pv: View) {
        with(fragment.requireView().findViewById<ViewPager2>(R.id.viewpager)) {
            currentItem = position
        }
    }
}
