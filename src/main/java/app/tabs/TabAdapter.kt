package app.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import app.context.AppContextHolder
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Builds one bold tab per title and a rounded line indicator; the tab count always equals the size
 * of titles.
 */
class TabAdapter(
    private val titles: MutableList<String>, private val pager: ViewPager2,
    private val onTabSelected: (Int) -> Unit
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Titles are parsed as HTML, so markup in a title is rendered rather than shown as text.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(AppContextHolder.appContext).also { v ->
            v.text = Html.fromHtml(titles[index], 0)
            v.typeface = Typeface.DEFAULT_BOLD
            v.textSize = 30f
            v.setNormalColor(Color.parseColor("#cbd3fa"))
            v.setSelectedColor(Color.parseColor("#7E96FB"))
            v.setOnClickListener(PageTabClickListener(pager, index, onTabSelected))
        }
    }

    /**
     * Line height and width are both 5 and the corner radius 6, passed through UIUtil.dip2px with the
     * app context.
     */
    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        indicator.lineHeight = UIUtil.dip2px(AppContextHolder.appContext, 5.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(AppContextHolder.appContext, 5.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(AppContextHolder.appContext, 6.0).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2f)
        indicator.setColors(Color.parseColor("#7E96FB"))
        return indicator
    }
}
