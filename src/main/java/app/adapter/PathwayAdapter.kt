/*
 * Binds guideline documents to rows with a title, abstract, year/department line and scope tag.
 * The tag's background color is picked from the scope name.
 */
package app.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DocumentListData

class PathwayAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_pathway, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as DocumentListData
        holder.setText(R.id.tv_title, data.title).setText(R.id.tv_desc, data.abstract)
            .setText(R.id.tv_time, "${if (data.year == "不限") data.year else data.year + "年"}${if (data.department_name == "") "" else "/" + data.department_name}")
            .setText(R.id.tv_tag, data.scope_name)
        // Recolors the tag's own background, so that background must be a GradientDrawable or the
        // cast throws.
        val drawable = holder.getView<TextView>(R.id.tv_tag).background as GradientDrawable
        // Default color for any scope name not matched below.
        var color = "#31EAC1"
        when (data.scope_name) {
            "国内指南" -> {
                color = "#FF9895"
            }
            "国外指南" -> {
                color = "#FFB48C"
            }
            "县医院适用" -> {
                color = "#FFAA98"
            }
            "指南翻译" -> {
                color = "#C495FF"
            }
            "指南解读" -> {
                color = "#34D2FF"
            }
        }
        drawable.setColor(Color.parseColor(color))
    }
}
