/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists, filled in by
 * addFragment.
 */
package pickers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.g0_2
import pages.PageFragment

class TabPagerAdapter(fm: FragmentManager) : g0_2(fm) {
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * Adds to both lists together, so index i gives the fragment and title of the same page;
     * adding to only one list shifts the titles.
     */
    fun addFragment(fragment: PageFragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
}
