/*
 * MagicIndicator adapter for a ViewPager. It shows one clip-coloured title per string, each click
 * selects its index through PagerTabClickListener, and a rounded line indicator is sized from a
 * dimension resource.
 */
package ui.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.priridex.mednews.R
import com.priridex.mednews.weight.AutofitViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class SimplePagerTitleAdapter(
    val titles: ArrayList<String>,
    val t: BaseNetFragment<*, *>,
    pager: AutofitViewPager
) : CommonNavigatorAdapter() {
    /**
     * Held as a plain ViewPager, the type PagerTabClickListener accepts.
     */
    val vp: ViewPager = pager

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val pagerTitleView = ClipPagerTitleView(context)
        pagerTitleView.setText(titles[index])
        pagerTitleView.setTextColor(t.resources.getColor(R.color.color_333333))
        pagerTitleView.setClipColor(Color.WHITE)
        pagerTitleView.setOnClickListener(PagerTabClickListener(vp, index))
        return pagerTitleView
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setBackgroundResource(R.drawable.shape_white_bg)
        // One dp in pixels, rounded: density 3.0 gives 3.5, which truncates to 3.
        val w = (1 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val h = context.resources.getDimension(R.dimen.dp_40)
        // Line width and height both equal h minus 2w and the radius is half of that, so the
        // indicator is a circle inset by w. Example: h=120 and w=3 give a 114 px circle with
        // radius 57.
        indicator.setLineHeight(h - 2 * w)
        indicator.setLineWidth(h - 2 * w)
        indicator.setRoundRadius((h - 2 * w) / 2)
        indicator.setYOffset(w.toFloat())
        indicator.setColors(Color.parseColor("#107BFD"))
        return indicator
    }
}
