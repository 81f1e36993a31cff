package app.groupdetail

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.r0_2
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment
import indicators.LinePagerIndicatorView
import navigator.NavigatorAdapter
import navigator.PagerTitleView
import titles.ColorTransitionTitleView

class GroupTabAdapter(
    private val titles: ArrayList<String>?,
    private val fragment: GroupDetailsFragment,
) : NavigatorAdapter() {
    /**
     * A null title list gives zero tabs.
     */
    override fun getCount(): Int {
        return titles?.size ?: 0
    }

    /**
     * index must be below getCount(); titles is asserted non-null here, which holds whenever
     * getCount() was above zero.
     */
    override fun getTitleView(context: Context, index: Int): PagerTitleView {
        val simplePagerTitleView = ColorTransitionTitleView(context)
        simplePagerTitleView.text = titles!![index]
        simplePagerTitleView.normalColor = Color.parseColor("#b3b3b3")
        simplePagerTitleView.selectedColor = fragment.resources.getColor(R.color.color_1A1A1A)
        simplePagerTitleView.textSize = 20f
        val tp = simplePagerTitleView.paint
        tp.isFakeBoldText = true
        // Each title view gets its own listener carrying its index, so a tap selects the matching
        // pager page.
        simplePagerTitleView.setOnClickListener(TabClickListener(fragment, index))
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): LinePagerIndicatorView {
        val indicator = LinePagerIndicatorView(context)
        indicator.mode = 2
        // The indicator's yOffset is set from 3f through r0_2.g with the given context.
        indicator.yOffset = r0_2.g(context, 3f)
        indicator.setColors(fragment.resources.getColor(R.color.color_1A1A1A))
        return indicator
    }
}
