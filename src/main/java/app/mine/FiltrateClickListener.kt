package app.mine

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.databinding.TimeSelectBinding
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment

internal class FiltrateClickListener(
    private val fragment: IntegralAllListFragment,
    private val dataBinding: TimeSelectBinding
) : View.OnClickListener {

    override fun onClick(v: View): Unit = fragment.run {
        // 把筛选旁边的按钮改为收起
        (findCachedViewById(R.id.iv_scope_arrow) as ImageView).setImageResource(R.drawable.pathway_hide)
        // 时间筛选的pop
        val popup = f4.c_2.a_2(context)
            // 设置布局View
            .b(dataBinding.root)
            // 设置视图的宽高
            .c(display.width, display.height / 3)
            .apply {
                a.k = true
                a.v = true
                // 当PopupWindow消失的时候执行
                a.r = IntegralFilterDismissHandler(this@run)
            }
            .a()
        // 弹出时间筛选框
        popup.b(findCachedViewById(R.id.ll_filtrate) as LinearLayout)
        // 开始时间筛选
        dataBinding.llStarttime.setOnClickListener(StartTimeClickListener(this@run, dataBinding))
        // 结束时间筛选
        dataBinding.llEndtime.setOnClickListener(EndTimeClickListener(this@run, dataBinding))
        dataBinding.ivStarttimeIcon.setOnClickListener(
            StartDateClearClick(
                this@run,
                dataBinding
            )
        )
        dataBinding.ivEndtimeIcon.setOnClickListener(
            EndDateClearClick(
                this@run,
                dataBinding
            )
        )
        dataBinding.tvConfirm.setOnClickListener(
            IntegralSearchClickListener(
                this@run,
                popup
            )
        )
    }
}
