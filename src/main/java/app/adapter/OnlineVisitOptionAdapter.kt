/*
 * Binds the answer options of an online visit and highlights the selected ones.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.OptionData

class OnlineVisitOptionAdapter(data: ArrayList<OptionData>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_online_visit_option, data as MutableList<Any>) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as OptionData
        holder.setText(R.id.item_option, data.option)
        // Only an isSelect of 1 highlights; 0 or any other value uses the plain style.
        if (data.isSelect == 1) {
            holder.setBackgroundResource(R.id.item_option, R.drawable.shape_f1fff7)
            holder.setTextColorRes(R.id.item_option, R.color.color_3AA7FF)
        } else {
            holder.setBackgroundResource(R.id.item_option, R.drawable.shape_fa_bg)
            holder.setTextColorRes(R.id.item_option, R.color.color_333333)
        }
    }
}
