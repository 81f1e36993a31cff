/*
 * Error callback for SearchDocumentFragment: shows the error page with the API message and also
 * toasts that message.
 */
package app.search2

import ext.LoadSirUtils
import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.search.SearchDocumentFragment

class SearchErrorHandler(private val fragment: SearchDocumentFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        LoadSirUtils.showError(fragment.loadsir, error.errorMsg)
        ToastUtils.showShort(error.errorMsg)
    }
}
