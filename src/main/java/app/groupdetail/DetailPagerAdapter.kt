package app.groupdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.d0_2
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment

/**
 * GroupDetailsFragment ViewPager Adapter
 */
class DetailPagerAdapter(
    private val fragment: GroupDetailsFragment, fragmentManager: FragmentManager
) : d0_2(fragmentManager) {
    /**
     * Pages come straight from the host fragment's list; position must be below its size.
     */
    override fun p(position: Int): Fragment {
        return fragment.fragments[position]
    }

    /**
     * The count must match fragment.fragments or p() would index past its end.
     */
    override fun getCount(): Int {
        return fragment.fragments.size
    }
}
