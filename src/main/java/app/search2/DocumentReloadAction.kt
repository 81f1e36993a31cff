/*
 * Reload for SearchResultFragment: shows loading, then requests page 1 for the fragment's keyword
 * and list type.
 */
package app.search2

import ext.LoadSirUtils

class DocumentReloadAction(private val fragment: SearchResultFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        fragment.viewModelOf().getSearch(fragment.keyword, fragment.listType, 1)
    }
}
