package app.feed

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.context.AppContextHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article

/**
 * 病例
 */
class CasesItemProvider : t3.a_2() {
    override fun getItemViewType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.item_type_cases
    }

    override fun a(helper: BaseViewHolder, data: Any) {
        val item = data as Article
        helper.setText(R.id.tv_cases_group_name, item.group_name)
            .setText(R.id.tv_cases_time, item.time_str)
            .setText(R.id.tv_cases_like, item.post_like.toString() + "")
            .setText(R.id.tv_cases_comment, item.comment_count.toString() + "")
        // Show type 4 uses title and HTML content, rendered with Html.fromHtml; other types use
        // plain post_title and post_excerpt.
        if (item.show_type == 4) {
            helper.setText(R.id.tv_cases_title, item.title)
                .setText(R.id.tv_cases_post_excerpt, Html.fromHtml(item.content))
        } else {
            helper.setText(R.id.tv_cases_title, item.post_title)
                .setText(R.id.tv_cases_post_excerpt, item.post_excerpt)
        }

        //头像
        com.bumptech.glide.b_2.b(AppContextHolder.appContext).get(AppContextHolder.appContext)
            .m(item.group_img)
            .f(R.drawable.img_head)
            .k(R.drawable.icon_error_circle)
            .b()
            .A(helper.getView<ImageView>(R.id.img_cases_avatar))

        // A like value of zero shows the empty icon; any other value shows the filled one.
        if (item.is_like() == 0) {
            helper.getView<TextView>(R.id.tv_cases_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_no_like, 0, 0, 0)
        } else {
            helper.getView<TextView>(R.id.tv_cases_like)
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_like, 0, 0, 0)
        }
        // Cases open the same article details screen as articles.
        helper.getView<View>(R.id.rl_cases).setOnClickListener(
            CasesCardClickListener(helper, item)
        )
    }
}
