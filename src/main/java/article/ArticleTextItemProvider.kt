/*
 * Binds a text-only article into the cases row layout. It chooses the title and excerpt by show
 * type, hides the avatar and group name, and sets the like icon and tap navigation.
 */
package article

import android.text.Html
import android.widget.TextView
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article

class ArticleTextItemProvider : BaseItemProvider<Article>() {
    /**
     * Items of type 0 in the multi-type adapter use this provider.
     */
    override val itemViewType = 0

    override val layoutId = R.layout.item_type_cases

    override fun convert(helper: BaseViewHolder, item: Article) {

        val article = item as Article

        helper.setText(R.id.tv_cases_time, article.time_str)
            .setText(R.id.tv_cases_like, article.post_like.toString())
            .setText(R.id.tv_cases_comment, article.comment_count.toString())

        // For show_type 4, the title field and the HTML content, parsed into styled text, fill the
        // row; any other type uses post_title and post_excerpt.
        if (article.show_type == 4) {
            helper.setText(R.id.tv_cases_title, article.title)
                .setText(R.id.tv_cases_post_excerpt, Html.fromHtml(article.content))
        } else {
            helper.setText(R.id.tv_cases_title, article.post_title)
                .setText(R.id.tv_cases_post_excerpt, article.post_excerpt)
        }

        // Both views are hidden on every bind, whatever the article holds.
        helper.setGone(R.id.img_cases_avatar, true)
        helper.setGone(R.id.tv_cases_group_name, true)

        if (article.is_like == 0) {
            helper.getView<TextView>(R.id.tv_cases_like).also {
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_no_like, 0, 0, 0)
            }
        } else {
            helper.getView<TextView>(R.id.tv_cases_like).also {
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_like, 0, 0, 0)
            }
        }

        // Unlike the image row, this passes table_name as it is, even when it is null.
        helper.getView<View>(R.id.rl_cases).setOnClickListener(ArticleClickListener(helper, article))

    }
}
