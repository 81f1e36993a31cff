/*
 * Builds the tab strip for the group details pager. Each entry in titles gets a bold title of size
 * 20 that shifts between grey and dark text as tabs are selected. A line indicator is drawn in the
 * same dark color, 3dp above the bottom. Clicking a title passes its index to a TabClickListener,
 * which moves the ViewPager2 to that page, so titles must be in the same order as the pages.
 */
package app.groupdetail

import android.content.Context
import android.graphics.Color
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class GroupTabAdapter(
    private val titles: ArrayList<String>?,
    private val fragment: GroupDetailsFragment,
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        // A null titles list counts as zero tabs.
        return titles?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.text = titles!![index]
        simplePagerTitleView.normalColor = Color.parseColor("#b3b3b3")
        simplePagerTitleView.selectedColor = fragment.resources.getColor(R.color.color_1A1A1A)
        simplePagerTitleView.textSize = 20f
        val tp = simplePagerTitleView.paint
        tp.isFakeBoldText = true
        // Each title gets its own listener holding its index; for example, the third title moves
        // the pager to page 2.
        simplePagerTitleView.setOnClickListener(TabClickListener(fragment, index))
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        // The indicator sits 3dp above the bottom of the tab row.
        indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.setColors(fragment.resources.getColor(R.color.color_1A1A1A))
        return indicator
    }
}
