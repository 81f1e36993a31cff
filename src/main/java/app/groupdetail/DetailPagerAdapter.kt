package app.groupdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment

/**
 * GroupDetailsFragment ViewPager Adapter
 */
class DetailPagerAdapter(
    private val fragment: GroupDetailsFragment, fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * Pages come straight from the host fragment's list; position must be below its size.
     */
    override fun getItem(position: Int): Fragment {
        return fragment.fragments[position]
    }

    /**
     * The count must match fragment.fragments or getItem() would index past its end.
     */
    override fun getCount(): Int {
        return fragment.fragments.size
    }
}
