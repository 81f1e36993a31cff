/*
 * Reacts to a like-toggle result by showing a toast, swapping the like icon, and displaying the
 * like count returned in the result, coloured to match the new state.
 */
package app.article.detail

import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import kotlinx.android.synthetic.main.fragment_article_details.*
import kotlinx.android.synthetic.main.layout_comment.*

class ArticleLikeObserver(val fragment: ArticleDetailsFragment) : (FollowData) -> Unit {
    override operator fun invoke(t: FollowData) = fragment.run {
        // hand_status 0 means unliked, with dark #333333 text; any other value means liked, with
        // #FF6F6F text.
        if (t.hand_status == 0) {
            ToastUtils.showShort("取消点赞")
            img_details_like.setImageResource(R.drawable.img_details_un_like)
            tv_like_count.text = "${t.post_like}"
            tv_like_count.setTextColor(Color.parseColor("#333333"))

        } else {
            ToastUtils.showShort("已点赞")
            img_details_like.setImageResource(R.drawable.img_details_like)
            tv_like_count.text = "${t.post_like}"
            tv_like_count.setTextColor(Color.parseColor("#FF6F6F"))
        }
    }
}
