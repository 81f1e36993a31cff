/*
 * Binds an Article to the question-and-answer row, which uses layout item_consult under view type
 * 0. It shows the post title, the user nickname, the hit count and a thumbnail loaded through
 * ImageLoader. Taps are routed through PortalPostClickListener to the article details screen.
 */
package app.feed

import android.view.View
import app.media.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import app.context.AppContextHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 问答
 */
class ConsultItemProvider : BaseItemProvider<Article>() {
    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.item_consult
    }

    override fun convert(helper: BaseViewHolder, data: Article) {
        val item = data as Article
        helper.setText(R.id.tv_post_title, item.post_title)
        helper.setText(R.id.tv_user_nickname, item.user_nickname)
        helper.setText(R.id.tv_post_hits, item.post_hits.toString())

        ImageLoader.load(
            AppContextHolder.appContext,
            item.thumbnail, helper.getView(R.id.img_thumbnail)
        )

        // This listener ignores the item's table_name and always sends portal_post, so every row
        // here opens as that table.
        helper.getView<View>(R.id.rl_consult).setOnClickListener(
            PortalPostClickListener(helper, item)
        )
    }
}
