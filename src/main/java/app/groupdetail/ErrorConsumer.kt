/*
 * Shows an ApiError's message on the product detail fragment's error page; an error with a null
 * message leaves the page unchanged.
 */
package app.groupdetail

import com.priridex.mednews.ui.fragment.group.GroupProductDetailFragment
import app.network.ApiError
import ext.LoadSirUtils

class ErrorConsumer(private val fragment: GroupProductDetailFragment) : (ApiError) -> Unit {
    override fun invoke(t: ApiError) {
        t.message?.let {
            LoadSirUtils.showError(fragment.loadsir, it)
        }
    }
}
