/*
 * Does exactly what NetworkTimeoutHandler does: on any ApiError it shows the timeout retry page on
 * the activity's loadsir and finishes the refresh on the loading layout.
 */
package callbacks

import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.network.ApiError
import ext.LoadSirUtils

class NetworkTimeoutRetryHandler(private val activity: PrivacyActivity) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        LoadSirUtils.showError(activity.loadsir, "网络连接超时，点击重试")
        activity.findViewById<SmartRefreshLayout>(R.id.loading).finishRefresh()
    }
}
