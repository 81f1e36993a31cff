/*
 * Binds interest groups to rows showing a name, a rounded cover and a follow button whose text and
 * style reflect is_collect.
 */
package app.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Group
import app.context.AppContextHolder
import app.media.ImageLoader

class GroupAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_group, null) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val mItem = item as Group
        helper.setText(R.id.tv_group_name, mItem.name)
        ImageLoader.loadRoundedImage(
            AppContextHolder.appContext,
            mItem.cover,
            helper.getView(R.id.img_group_cover),
            10
        )
        val tvFocus = helper.getView<TextView>(R.id.tv_focus)
        // Only 0 counts as not followed, which shows "关注" (follow) in white on bg_mine_login. Any
        // other value shows "已关注" (followed) in grey on bg_mine_nopresslogin.
        if (mItem.is_collect == 0) {
            tvFocus.setText("关注")
            // Both branches set the text, color and background, so a recycled view never keeps the
            // other state.
            tvFocus.setTextColor(AppContextHolder.appContext.getResources().getColor(R.color.white))
            tvFocus.setBackground(AppContextHolder.appContext.getResources().getDrawable(R.drawable.bg_mine_login))
        } else {
            tvFocus.setText("已关注")
            tvFocus.setTextColor(AppContextHolder.appContext.getResources().getColor(R.color.color_a6a6a6))
            tvFocus.setBackground(AppContextHolder.appContext.getResources().getDrawable(R.drawable.bg_mine_nopresslogin))
        }
    }
}
