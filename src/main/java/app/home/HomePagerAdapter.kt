/*
 * Feeds HomeFragment's fragments list to a state-saving pager, taking the page count and each page
 * from that list and casting each entry to Fragment.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomePagerAdapter(
    private val fragmentHost: HomeFragment,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm) {
    override fun getCount(): Int = fragmentHost.fragments.size

    override fun getItem(i: Int): Fragment = fragmentHost.fragments[i] as Fragment
}
