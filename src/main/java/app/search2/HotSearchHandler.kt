/*
 * Fills the hot-search tag layout from a HotSearch response and makes each tag start a search for
 * its text.
 */
package app.search2

import android.view.LayoutInflater
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.HotSearch
import com.priridex.mednews.ui.fragment.search.SearchFragment
import com.zhy.view.flowlayout.TagFlowLayout

class HotSearchHandler(private val fragment: SearchFragment) : (HotSearch) -> Unit {
    override fun invoke(hotSearch: HotSearch) {
        val inflater = LayoutInflater.from(fragment.activity)
        fragment.requireView().findViewById<TagFlowLayout>(R.id.tagHot).adapter =
            HistoryTagAdapter(inflater, fragment, hotSearch.hot_search)
        // position indexes hot_search, the same list given to the adapter; returning true marks
        // the click as handled.
        fragment.requireView().findViewById<TagFlowLayout>(R.id.tagHot).setOnTagClickListener { _, position, _ ->
            fragment.search(hotSearch.hot_search[position])
            true
        }
    }
}
