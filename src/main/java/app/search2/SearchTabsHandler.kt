/*
 * Builds the result tabs of SearchListFragment one list type at a time. Each non-empty response
 * adds a title and a SearchResultFragment, then the next type is requested. Each request is sent
 * only from the previous response, so the requests run in sequence, and while a response is
 * handled listType is the type it answers.
 */
package app.search2

import androidx.viewpager2.widget.ViewPager2
import ext.LoadSirUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.search.SearchListFragment
import net.lucode.hackware.magicindicator.MagicIndicator

class SearchTabsHandler(private val fragment: SearchListFragment) : (ArrayList<*>) -> Unit {
    override fun invoke(keys: ArrayList<*>) {
        // An empty result adds no tab, but the chain of requests below still continues.
        if (keys.isNotEmpty()) {
            when (fragment.listType) {
                1 -> {
                    fragment.mDataList.add("文章")
                    fragment.requireView()
                        .findViewById<MagicIndicator>(R.id.magic_indicator).navigator.notifyDataSetChanged()
                }
                2 -> {
                    fragment.mDataList.add("病例")
                    fragment.requireView()
                        .findViewById<MagicIndicator>(R.id.magic_indicator).navigator.notifyDataSetChanged()
                }
                3 -> {
                    fragment.mDataList.add("视频")
                    fragment.requireView()
                        .findViewById<MagicIndicator>(R.id.magic_indicator).navigator.notifyDataSetChanged()
                }
            }
            fragment.fragments.add(
                SearchResultFragment.newInstance(
                    fragment.arguments?.getString("keyword")
                        .toString(), fragment.listType
                )
            )
            // A page added once the pager is set up (type 3) is announced to its adapter.
            fragment.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter
                ?.notifyItemInserted(fragment.fragments.size - 1)
        }
        // listType is incremented before the call, so a response for type 1 requests type 2, and
        // the chain stops once listType reaches 4.
        if (fragment.listType < 4) {
            fragment.requireViewModel()
                .getSearch(fragment.arguments?.getString("keyword").toString(), ++fragment.listType, 1)
        }
        // This check runs after the increment, so the pager is built while handling the type-2
        // response, from the pages collected so far. offscreenPageLimit 4 keeps up to four pages
        // on each side alive.
        if (fragment.listType == 3) {
            LoadSirUtils.setupPager(
                viewPager = fragment.requireView().findViewById(R.id.view_pager),
                fragment = fragment,
                fragments = fragment.fragments,
                isUserInputEnabled = true
            )
            fragment.requireView().findViewById<ViewPager2>(R.id.view_pager)
                .offscreenPageLimit = 4
        }
    }
}
