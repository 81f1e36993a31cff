/*
 * Shows DepartmentListData names as tags and highlights the one whose id equals selectedId with
 * its own background and text color.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DepartmentListData
import app.context.AppContextHolder

class ChildTagAdapter : BaseQuickAdapter<DepartmentListData, BaseViewHolder>(R.layout.item_childtag) {
    /**
     * The default -1 highlights nothing unless an item has id -1; assigning a new id redraws
     * nothing, so the adapter must be notified afterwards.
     */
    var selectedId: Int = -1
    override fun convert(holder: BaseViewHolder, departmentListData: DepartmentListData) {
        holder.setText(R.id.tv_childtag, departmentListData.name)
        // Background and text color are set on every bind because recycled holders would otherwise
        // keep the previous tag's highlight.
        var src: Int = R.drawable.shape_f5_bg
        if (departmentListData.id == selectedId) {
            src = R.drawable.shape_eefff5_card
            holder.setTextColor(
                R.id.tv_childtag,
                AppContextHolder.appContext.getResources().getColor(R.color.color_3AA7FF)
            )
        } else {
            holder.setTextColor(
                R.id.tv_childtag,
                AppContextHolder.appContext.getResources().getColor(R.color.color_333333)
            )
        }
        holder.setBackgroundResource(
            R.id.tv_childtag,
            src
        )
    }

}
