/*
 * Opens the time-filter popup under the filter bar on each tap. It flips the arrow icon to the
 * collapse image, builds a popup over the bound layout and shows it. It then wires the start and
 * end date pickers, their clear icons and the confirm button to helper listeners.
 */
package app.mine

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.databinding.TimeSelectBinding
import com.example.zhouwei.library.CustomPopWindow
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment

internal class FiltrateClickListener(
    private val fragment: IntegralAllListFragment,
    private val dataBinding: TimeSelectBinding
) : View.OnClickListener {

    override fun onClick(v: View): Unit = fragment.run {
        // 把筛选旁边的按钮改为收起
        (getCachedView(R.id.iv_scope_arrow) as ImageView).setImageResource(R.drawable.pathway_hide)
        // 时间筛选的pop
        val popup = CustomPopWindow.PopupWindowBuilder(context)
            // 设置布局View
            .setView(dataBinding.root)
            // 设置视图的宽高
            .size(display.width, display.height / 3)
            .apply {
                // The popup takes focus and reacts to outside touches. When it is dismissed,
                // IntegralFilterDismissHandler runs.
                setOutsideTouchable(true)
                setFocusable(true)
                // 当PopupWindow消失的时候执行
                setOnDissmissListener(IntegralFilterDismissHandler(this@run))
            }
            .create()
        // 弹出时间筛选框
        popup.showAsDropDown(getCachedView(R.id.ll_filtrate) as LinearLayout)
        // 开始时间筛选
        dataBinding.startTimeLayout.setOnClickListener(StartTimeClickListener(this@run, dataBinding))
        // 结束时间筛选
        dataBinding.endTimeLayout.setOnClickListener(EndTimeClickListener(this@run, dataBinding))
        dataBinding.startTimeIcon.setOnClickListener(
            StartDateClearClick(
                this@run,
                dataBinding
            )
        )
        dataBinding.endTimeIcon.setOnClickListener(
            EndDateClearClick(
                this@run,
                dataBinding
            )
        )
        // The confirm listener receives this popup instance, because a new popup is created on
        // every click.
        dataBinding.confirmText.setOnClickListener(
            IntegralSearchClickListener(
                this@run,
                popup
            )
        )
    }
}
