/*
 * Shows loading, then requests page 1 of the search for SearchListFragment's current list type.
 */
package app.search2

import ext.LoadSirUtils
import com.priridex.mednews.ui.fragment.search.SearchListFragment

class SearchListLoadAction(private val fragment: SearchListFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        // A missing argument bundle or key becomes the text "null" through toString().
        val keyword = fragment.arguments?.getString("keyword").toString()
        fragment.requireViewModel().getSearch(keyword, fragment.listType, 1)
    }
}
