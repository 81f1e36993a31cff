package app.ui.collect

import app.network.ApiError
import com.priridex.mednews.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ext.LoadSirUtils

/**
 * Every error shows the error page and ends a pending refresh or load-more; the page's retry
 * loads page 1 again, so paging starts over from it.
 */
class CollectErrorHandler (private val fragment: CollectFragment) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        if(it.errCode == 10001){
            fragment.dismissLoading()
        }
        LoadSirUtils.showError(fragment.loadSir)
        (fragment.getCachedView(R.id.mSmartRefresh) as SmartRefreshLayout).run {
            finishRefresh(false)
            finishLoadMore(false)
        }
        fragment.isRefresh = true
        fragment.page = 1
    }
}
