/*
 * Binds view type 0 rows, which are CollectAdapter's default, to the cases layout. Nickname, time
 * and counts always come from articles, while title and excerpt depend on show_type. The avatar is
 * loaded through Glide with a circular crop, and the like icon and click listener are reset on
 * each bind.
 */
package ui.collect

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.CollectData

import app.context.AppContextHolder

class CasesItemProvider : BaseItemProvider<CollectData>() {

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int = R.layout.item_type_cases

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: CollectData) {
        val data = item
        holder.setText(R.id.tv_cases_group_name, data.articles.user_nickname)
            .setText(R.id.tv_cases_time, data.articles.time_str)
            .setText(R.id.tv_cases_like, data.articles.post_like.toString())
            .setText(R.id.tv_cases_comment, data.articles.comment_count.toString())

        // For show_type 4 the title comes from the outer item and the excerpt is the article
        // content parsed as HTML. Every other type that lands here, unknown ones included, uses
        // post_title and post_excerpt as plain text.
        if (data.articles.show_type == 4) {
            holder.setText(R.id.tv_cases_title, data.title)
                .setText(R.id.tv_cases_post_excerpt, Html.fromHtml(data.articles.content))
        } else {
            holder.setText(R.id.tv_cases_title, data.articles.post_title)
                .setText(R.id.tv_cases_post_excerpt, data.articles.post_excerpt)
        }

        // The placeholder shows while the avatar loads and the error drawable shows if loading
        // fails.
        Glide.with(AppContextHolder.appContext)
            .load(data.articles.avatar)
            .placeholder(R.drawable.img_head)
            .error(R.drawable.icon_error_circle)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.img_cases_avatar))

        // is_like 0 selects img_no_like and any other value selects img_like; setting the icon in
        // both branches resets a reused row.
        if (data.articles.is_like == 0) {
            holder.getView<TextView>(R.id.tv_cases_like).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.img_no_like, 0, 0, 0
            )
        } else {
            holder.getView<TextView>(R.id.tv_cases_like).setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.img_like, 0, 0, 0
            )
        }
        holder.getView<View>(R.id.rl_cases).setOnClickListener(CasesClickListener(holder,data))
    }
}
