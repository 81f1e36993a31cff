/*
 * Renders either the agreement text or the privacy text of an Article into the privacy TextView as
 * rich text. It then shows the success state and stops refreshing.
 */
package callbacks

import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zzhoujay.richtext.RichText

class PrivacyArticleHandler(private val activity: PrivacyActivity) : (Article) -> Unit {
    override fun invoke(data: Article) {
        // With a null or empty webUrl nothing is rendered, but the success state is still shown.
        if (!activity.webUrl.isNullOrEmpty()) {
            // Only the exact agreement label selects agreement_settings; any other non-empty
            // webUrl shows privacy_content.
            val content: String? = if (activity.webUrl == "用户协议") {
                data.agreement_settings
            } else {
                data.privacy_content
            }
            RichText.from(content).into(activity.findViewById<TextView>(R.id.tv_mine_privacy))
        }
        activity.loadsir.showSuccess()
        activity.findViewById<SmartRefreshLayout>(R.id.loading).finishRefresh()
    }
}
