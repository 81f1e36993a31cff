/*
 * Binds health topics to banner rows with an image, title, subtitle, article count and a tinted
 * bar. Each banner image gets a click handler that opens that topic's article list.
 */
package app.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.TopicListData
import app.context.AppContextHolder
import app.util.view.LazyFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class HealthTopicAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_healthtopic_list, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as TopicListData
        // Glide is tied to the application context here, so loads follow the application lifecycle
        // rather than a screen's.
        Glide.with(AppContextHolder.appContext)
            .load(data.image)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.imgBanner))
        holder.setText(R.id.tv_title, data.title)
        holder.setText(R.id.tv_desc, data.sub_title)
        holder.setText(R.id.tv_article_count, "${data.article_num}篇文章 ")
        // topic color with ~70% alpha ("#b3" prefix)
        LazyFactory.applyBackgroundColor(
            holder.getView<RelativeLayout>(R.id.rl_banner_bar),
            data.color.replace("#", "#b3")
        )
        holder.getView<View>(R.id.imgBanner).setOnClickListener(
            HealthTopicClickListener(holder, data)
        )
    }
}
