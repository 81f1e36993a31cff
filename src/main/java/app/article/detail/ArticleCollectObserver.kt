/*
 * Reacts to a collect-toggle result by showing a toast and swapping the collect icon on the detail
 * fragment.
 */
package app.article.detail

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import kotlinx.android.synthetic.main.fragment_article_details.*
import kotlinx.android.synthetic.main.layout_comment.*

class ArticleCollectObserver(val fragment: ArticleDetailsFragment) : (FollowData) -> Unit {
    override operator fun invoke(t: FollowData) = fragment.run {
        // hand_status 0 means the article is now not collected; any other value is treated as
        // collected.
        if (t.hand_status == 0) {
            ToastUtils.showShort("取消收藏")
            img_details_collect.setImageResource(R.drawable.img_details_un_collect)

        } else {
            ToastUtils.showShort("已收藏")
            img_details_collect.setImageResource(R.drawable.img_details_collect)
        }
    }
}
