/*
 * On an API error, stops both the load-more and the refresh animation of the list fragment's
 * smartRefresh layout.
 */
package app.mine

import app.network.ApiError
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshFinishAction(val fragment: IntegralAllListFragment) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        // view!! throws if the fragment's view is gone.
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
        fragment.view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
    }

}
