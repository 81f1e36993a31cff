package app.ui.collect

import app.network.ApiError
import ext.LoadSirUtils

/**
 * Only error code 10001 is handled, as an expired login; other codes change nothing here.
 */
class CollectErrorHandler (private val fragment: CollectFragment) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        if(it.errCode == 10001){
            fragment.dismissLoading()
            LoadSirUtils.showError(fragment.loadSir)
        }
    }
}
