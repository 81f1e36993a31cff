/*
 * Renders a plain string as rich text into the privacy TextView, then switches loadsir to success
 * and ends the refresh. Unlike PrivacyArticleHandler, it never checks webUrl.
 */
package callbacks

import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zzhoujay.richtext.RichText

class PrivacyTextHandler(private val activity: PrivacyActivity) : (String) -> Unit {
    override fun invoke(data: String) {
        RichText.from(data).into(activity.findViewById<TextView>(R.id.tv_mine_privacy))
        activity.loadsir.showSuccess()
        activity.findViewById<SmartRefreshLayout>(R.id.loading).finishRefresh()
    }
}
