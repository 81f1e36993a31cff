/*
 * Supplies tab titles and an indicator for a tab strip tied to a ViewPager2. The tab count follows
 * titles, and tapping a tab moves the pager to that index and then reports the index through
 * onTabSelected.
 */
package app.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import app.context.AppContextHolder

class TabAdapter(
    private val titles: MutableList<String>, private val pager: ViewPager2,
    private val onTabSelected: (Int) -> Unit
) : kh.a_2() {
    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Builds the view for titles[index]. The title is parsed as HTML so any markup in it is
     * rendered, set in bold with separate normal and selected colours, and clicks go to a
     * PageTabClickListener for that index.
     */
    override fun b(context: Context, index: Int): kh.d {
        return hd.a_2(AppContextHolder.appContext).also { v ->
            v.text = Html.fromHtml(titles[index], 0)
            v.typeface = Typeface.DEFAULT_BOLD
            v.textSize = 30f
            v.setNormalColor(Color.parseColor("#cbd3fa"))
            v.setSelectedColor(Color.parseColor("#7E96FB"))
            v.setOnClickListener(PageTabClickListener(pager, index, onTabSelected))
        }
    }

    /**
     * The indicator's colour is the same as the selected title colour.
     */
    override fun a(context: Context): lh.a_2 {
        val indicator = lh.a_2(context)
        indicator.mode = 2
        indicator.lineHeight = b2.e_2.p(AppContextHolder.appContext, 5.0).toFloat()
        indicator.lineWidth = b2.e_2.p(AppContextHolder.appContext, 5.0).toFloat()
        indicator.roundRadius = b2.e_2.p(AppContextHolder.appContext, 6.0).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2f)
        indicator.setColors(Color.parseColor("#7E96FB"))
        return indicator
    }
}
