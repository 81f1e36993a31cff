/*
 * Renders a loaded article into the detail fragment's views. The table_name argument picks a case
 * layout ("cases") or a post layout ("portal_post"); any other value skips both branches. Shared
 * code then fills the comment, like and collect state in every case. Because the first comment
 * page is requested and the collect button is wired only at the end, comments and collecting start
 * only after details have arrived.
 */
package app.article.detail

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import app.context.AppContextHolder
import com.bumptech.glide.Glide
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import kotlinx.android.synthetic.main.fragment_article_details.*
import com.zzhoujay.richtext.RichText
import kotlinx.android.synthetic.main.item_web.*
import kotlinx.android.synthetic.main.layout_comment.*

class ArticleDetailObserver(val fragment: ArticleDetailsFragment) : (Article) -> Unit {
    override operator fun invoke(t: Article) = fragment.run {
        if (requireArguments().getString("table_name") == "cases") {//病例类型
            ll_cases.visibility = View.VISIBLE
            tv_author.text = t.user_nickname
            t.avatar_url.apply {
                Glide.with(AppContextHolder.appContext)
                    .load(this)
                    .placeholder(R.drawable.img_head)
                    .error(R.drawable.icon_error_circle)
                    .circleCrop()
                    .into(iv_avatar)
            }
            tv_time.text = t.time
            // Each case section heading is shown only when its text is non-empty, while the bodies
            // below are rendered as rich text regardless.
            llContentTitle.isVisible = t.content.isNotEmpty()
            tv_collection_title.isVisible = t.collection.isNotEmpty()
            tv_physique_title.isVisible = t.physique.isNotEmpty()
            tv_auxiliary_title.isVisible = t.auxiliary.isNotEmpty()
            RichText.from(" " + t.content).into(tvContent)
            RichText.from(" " + t.collection).into(tv_collection)
            RichText.from(" " + t.physique).into(tv_physique)
            RichText.from(" " + t.auxiliary).into(tv_auxiliary)
            tv_title.text = t.title
        } else if (requireArguments().getString("table_name") == "portal_post") {
            //文章
            rl_author.visibility = View.VISIBLE
            ll_cases.visibility = View.GONE
            //加载富文本
            RichText.from(t.post_content).into(tvContent)
            //加载标题
            tv_title.text = t.post_title
            tv_author.text = t.user_nickname
            t.avatar_url.apply {
                Glide.with(AppContextHolder.appContext).load(this).placeholder(R.drawable.img_head)
                    .error(R.drawable.icon_error_circle).circleCrop().into(iv_avatar)
            }
            tv_time.text = t.time
            // A null or empty post_source hides the source line entirely.
            if (t.post_source == null || t.post_source.isNullOrEmpty()) {
                tv_source.visibility = View.GONE
            } else {
                tv_source.visibility = View.VISIBLE
                val ssb = SpannableStringBuilder("文章来源：${t.post_source}")
                // The prefix 文章来源： is five characters long, so the span starting at index 5
                // colours only the source name. For a source "ABC" the string has length 8, and
                // indices 5 to 8 take the colour.
                ssb.setSpan(
                    ForegroundColorSpan(Color.parseColor("#7E96FB")),
                    5,
                    ssb.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tv_source.text = ssb
            }

        }
        ll_source.visibility = View.VISIBLE
        //拿到作者信息
        commentPageSize = t.user_id
        tv_news_comment.text = "最新评论  (${t.comment_count})"
        tv_comment_count.text = "${t.comment_count}"
        tv_like_count.text = "${t.post_like}"
        // is_like 0 shows the unliked icon with a #333333 count; any other value shows the liked
        // icon with a #FF6F6F count. These are the same colours ArticleLikeObserver uses for
        // toggles.
        if (t.is_like == 0) {
            img_details_like.setImageResource(R.drawable.img_details_un_like)
            tv_like_count.setTextColor(Color.parseColor("#333333"))
        } else {
            img_details_like.setImageResource(R.drawable.img_details_like)
            tv_like_count.setTextColor(Color.parseColor("#FF6F6F"))
        }
        // is_collect follows the same 0-means-off rule that ArticleCollectObserver applies to
        // hand_status.
        if (t.is_collect == 0) {
            img_details_collect.setImageResource(R.drawable.img_details_un_collect)
        } else {
            img_details_collect.setImageResource(R.drawable.img_details_collect)
        }
        //所有评论
        ArticleDetailsFragment.articleDetailsViewModelOf(this).getCommentList(requireArguments().getInt("id"), "${requireArguments().getString("table_name")}", 1)
        // The listener captures this article, so the collect title and url come from the most
        // recent details load.
        img_details_collect.setOnClickListener(ArticleCollectClickListener(t, this))
    }

}
