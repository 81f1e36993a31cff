/*
 * Renders an Article's privacy_content as rich text into the fragment's tv_mine_privacy view.
 */
package app.privacy

import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.fragment.web.PrivacyFragment
import kotlinx.android.synthetic.main.fragment_privacy.*
import com.zzhoujay.richtext.RichText

/**
 * Being an (Article) -> Unit function, it can be passed directly as an Article callback.
 */
class PrivacyContentBinder(private val fragment: PrivacyFragment) : (Article) -> Unit {
    override fun invoke(data: Article) {
        val text = data.privacy_content
        RichText.from(text).into(fragment.tv_mine_privacy)
    }
}
