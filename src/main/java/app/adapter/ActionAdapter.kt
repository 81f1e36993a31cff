/*
 * Binds ActionBean entries into item_all_action rows, showing the name as title, the name plus a
 * fixed suffix as description, and the bean's resId drawable as cover.
 */
package app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ActionBean

class ActionAdapter: BaseQuickAdapter<ActionBean, BaseViewHolder>(R.layout.item_all_action) {



    override fun convert(holder: BaseViewHolder, actionBean: ActionBean) {

        holder.setText(R.id.tv_dep_name, actionBean.name)
        holder.setText(R.id.tv_desc, actionBean.name + "专题")
        holder.getView<ImageView>(R.id.img_dep_cover).setImageResource(
            actionBean.resId)
    }

    /**
     * Caps the row count at 6: with 9 items only the first 6 are bound and the rest stay in data
     * unseen, while 4 items show all 4.
     */
    override fun getItemCount(): Int {
        return if (data.size > 6){
            6
        }else{
            data.size
        }
    }
}
