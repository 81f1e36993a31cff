/*
 * On any error from a PrivacyActivity request, shows the LoadSir timeout page with a
 * click-to-retry message and stops the refresh indicator, ignoring the error's contents.
 */
package callbacks

import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.network.ApiError
import ext.LoadSirUtils

class NetworkTimeoutHandler(private val activity: PrivacyActivity) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        LoadSirUtils.showError(activity.loadsir, "网络连接超时，点击重试")
        activity.findViewById<SmartRefreshLayout>(R.id.loading).finishRefresh()
    }
}
