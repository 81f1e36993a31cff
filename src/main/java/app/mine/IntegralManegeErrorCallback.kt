/*
 * On a failed records request, shows the error state through loadsir and stops the spinners.
 */
package app.mine

import app.network.ApiError
import ext.LoadSirUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class IntegralManegeErrorCallback(
    private val fragment: IntegralManegeFragment
) : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError): Unit = fragment.run {
        // Both finish calls run because the error does not say whether a refresh or a load-more
        // failed.
        LoadSirUtils.showError(loadsir, "")
        (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
        (getCachedView(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
    }
}
