/*
 * Binds Group rows with the group name, a cover loaded through ImageLoader, and a tv_focus button
 * whose label, text color and background depend on is_collect.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Group
import app.media.ImageLoader
import app.context.AppContextHolder

class FocusGroupAdapter : BaseQuickAdapter<Group, BaseViewHolder>(R.layout.item_my_focus) {

    override fun convert(holder: BaseViewHolder, group: Group) {
        holder.setText(R.id.tv_column_name, group.name)
        ImageLoader.loadImage(
            AppContextHolder.appContext,
            group.cover, holder.getView<ImageView>(R.id.img_column_head)
        )
        val tv_focus = holder.getView<TextView>(R.id.tv_focus)
        // is_collect 0 shows the follow label as white text on bg_mine_login; any other value, 1
        // or 2 alike, shows the followed label as grey text on shape_focus. Label, color and
        // background are all set in both branches, so a recycled holder never keeps the other
        // state's look.
        if (group.is_collect == 0) {
            tv_focus.setText("关注")
            tv_focus.setTextColor(AppContextHolder.appContext.getResources().getColor(R.color.white))
            tv_focus.setBackground(
                AppContextHolder.appContext
                    .getResources().getDrawable(R.drawable.bg_mine_login)
            )
        } else {
            tv_focus.setText("已关注")
            tv_focus.setBackground(
                AppContextHolder.appContext
                    .getResources()
                    .getDrawable(R.drawable.shape_focus)
            )
            tv_focus.setTextColor(
                AppContextHolder.appContext.getResources().getColor(R.color.color_a6a6a6)
            )
        }


    }

    private fun setDrawalbes(tvFocus: TextView) {
        val drawable: Drawable = AppContextHolder.appContext.resources.getDrawable(R.drawable.focus)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvFocus.setCompoundDrawables(drawable, null, null, null)
    }
}
