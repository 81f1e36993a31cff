/*
 * Binds an Article to the case row, which uses view type 0 and layout item_type_cases. Group,
 * time, like count and comment count are always filled, while the title and excerpt come from
 * different fields depending on show_type. Glide loads the group avatar with a circle crop,
 * showing img_head while loading and icon_error_circle on failure. The row tap goes to
 * CasesCardClickListener.
 */
package app.feed

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.context.AppContextHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 病例
 */
class CasesItemProvider : BaseItemProvider<Article>() {
    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.item_type_cases
    }

    override fun convert(helper: BaseViewHolder, data: Article) {
        val item = data as Article
        helper.setText(R.id.tv_cases_group_name, item.group_name)
            .setText(R.id.tv_cases_time, item.time_str)
            .setText(R.id.tv_cases_like, item.post_like.toString() + "")
            .setText(R.id.tv_cases_comment, item.comment_count.toString() + "")
        // When show_type is 4, the row uses title and renders the HTML markup in content as styled
        // text. Every other value uses post_title and the plain post_excerpt.
        if (item.show_type == 4) {
            helper.setText(R.id.tv_cases_title, item.title)
                .setText(R.id.tv_cases_post_excerpt, Html.fromHtml(item.content))
        } else {
            helper.setText(R.id.tv_cases_title, item.post_title)
                .setText(R.id.tv_cases_post_excerpt, item.post_excerpt)
        }

        //头像
        com.bumptech.glide.Glide.with(AppContextHolder.appContext)
            .load(item.group_img)
            .placeholder(R.drawable.img_head)
            .error(R.drawable.icon_error_circle)
            .circleCrop()
            .into(helper.getView<ImageView>(R.id.img_cases_avatar))

        // Only is_like 0 shows the not-liked icon; any other value counts as liked.
        if (item.is_like == 0) {
            helper.getView<TextView>(R.id.tv_cases_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_no_like, 0, 0, 0)
        } else {
            helper.getView<TextView>(R.id.tv_cases_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_like, 0, 0, 0)
        }
        // The listener is rebound on every bind, so a recycled row carries its current item.
        helper.getView<View>(R.id.rl_cases).setOnClickListener(
            CasesCardClickListener(helper, item)
        )
    }
}
