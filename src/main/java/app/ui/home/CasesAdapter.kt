/*
 * Binds one case Article into the item_type_cases row: nickname, time and counts, a circular
 * avatar loaded with Glide, a liked or unliked icon beside the like count, and a click handler.
 * CasesBrowseAdapter creates one of these for each time group. CasesClickListener receives the
 * holder and the article to open the detail screen.
 */
package app.ui.home

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article

import app.context.AppContextHolder

class CasesAdapter(data: MutableList<Article>) : BaseQuickAdapter<Article, BaseViewHolder>(R.layout.item_type_cases, data) {

    override fun convert(holder: BaseViewHolder, article: Article) {
        holder.setText(R.id.tv_cases_group_name, article.user_nickname)
            .setText(R.id.tv_cases_time, article.time_str)
            .setText(R.id.tv_cases_like,  article.post_like.toString())
            .setText(R.id.tv_cases_comment, article.comment_count.toString())

        // When show_type is 4, the title and the HTML-rendered content fill the title and excerpt
        // views; any other value uses post_title and post_excerpt as plain text.
        if (article.show_type == 4) {
            holder.setText(R.id.tv_cases_title, article.title)
                .setText(R.id.tv_cases_post_excerpt, Html.fromHtml(article.content))
        } else {
            holder.setText(R.id.tv_cases_title, article.post_title)
                .setText(R.id.tv_cases_post_excerpt, article.post_excerpt)
        }

        // The application context is passed to Glide, so the request follows the application
        // lifecycle rather than the hosting screen's.
        val context = AppContextHolder.appContext
        val avatar = article.avatar
        Glide.with(context)
            .load(avatar)
            .placeholder(R.drawable.img_head)
            .error(R.drawable.icon_error_circle)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.img_cases_avatar))

        // An is_like of 0 picks the unliked icon and any other value the liked one; it is drawn to
        // the left of the like count, with no top, right or bottom drawable.
        val drawable =if(article.is_like == 0) R.drawable.img_no_like else R.drawable.img_like
        (holder.getView(R.id.tv_cases_like) as TextView)
            .setCompoundDrawablesWithIntrinsicBounds(drawable,0,0,0)


        // A new listener is set on every bind, so a recycled row opens the article it now shows.
        holder.getView<View>(R.id.rl_cases)
            .setOnClickListener(CasesClickListener(holder,article))
    }
}
