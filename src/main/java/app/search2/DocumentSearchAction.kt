/*
 * Starts a new document search in SearchDocumentFragment for the given category and the text in
 * the search box, showing the loading state first.
 */
package app.search2

import android.widget.EditText
import ext.LoadSirUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.search.SearchDocumentFragment

class DocumentSearchAction(
    private val fragment: SearchDocumentFragment,
    private val category: Int
) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        // Setting page to 1 makes SearchResultHandler replace the list rather than append to it.
        fragment.page = 1
        fragment.viewModelOf().getDocumentList(
            category.toString(),
            fragment.requireView().findViewById<EditText>(R.id.etSearchContent).text.toString(),
            "",
            "",
            "",
            fragment.page
        )
    }
}
