package app.search2

import app.ext.LoadSirUtils
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.search.SearchDocumentFragment

/**
 * Shows the error message both in the load state view and as a toast.
 */
class SearchErrorHandler(private val fragment: SearchDocumentFragment) : (ob.a_2) -> Unit {
    override fun invoke(error: ob.a_2) {
        LoadSirUtils.showError(fragment.loadsir, error.errorMsg)
        ToastUtils.a(error.errorMsg)
    }
}
