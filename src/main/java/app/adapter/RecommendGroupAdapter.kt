/*
 * Binds recommended departments to rows with a name, article and case counts, a cover and the
 * follow state. It shows at most eight rows and gives the eighth its own view type. Each row gets
 * a click handler that opens the group details for logged-in users.
 */
package app.adapter

import android.widget.TextView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.RecommendGroup
import app.context.AppContextHolder
import app.media.ImageLoader

//科室列表adapter
class RecommendGroupAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_home_rec_department, null) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as RecommendGroup
        helper.run {
            setText(R.id.tv_dep_name, data.name)
            // Example: article 12 and case 3 give "12文章·3病例".
            setText(R.id.tv_desc, data.article.toString() + "文章·" + data.case + "病例")
            ImageLoader.loadImage(
                AppContextHolder.appContext,
                data.cover,
                getView(R.id.img_dep_cover)
            )


            val tvFocus = helper.getView<TextView>(R.id.tv_focus)
            // A followed group (is_collect 1) shows "已关注" at 30% opacity, while any other value
            // shows "关注" fully opaque.
            if (data.is_collect == 1) {
                tvFocus.setAlpha(0.3f)
                tvFocus.setText("已关注")
            } else {
                tvFocus.setAlpha(1f)
                tvFocus.setText("关注")
            }
            getView<View>(R.id.ly_rec_dep).setOnClickListener(
                RecommendGroupClickListener(helper, data)
            )
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // When data is non-empty, position 7 (the eighth row) is type 1 and every other position
        // is type 2. With empty data, position 0 would be type 1.
        val hasMore = if (data.size == 0) 0 else 7
        return if (position == hasMore) 1 else 2
    }

    override fun getItemCount(): Int {
        return if (data.size > 8) 8 else data.size
    }
}
