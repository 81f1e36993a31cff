package ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.callback.EmptyPage
import app.callback.ErrorPage
import app.callback.LoadingCallback
import app.callback.LoginPage
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.priridex.mednews.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Page states through LoadSir (loading, empty, error, login needed, content) and the tab pagers
 * the screens share.
 */
object LoadSirUtils {

    /** Puts [view] under LoadSir, showing loading first; a tap on a state page runs [onRetry]. */
    fun loadServiceInit(view: View, onRetry: () -> Unit): LoadService<Any> {
        val loadService = LoadSir.getDefault().register<Any>(view) { onRetry() }
        showLoading(loadService)
        return loadService
    }

    fun showLoading(loadService: LoadService<*>) = loadService.showCallback(LoadingCallback::class.java)

    fun showEmpty(loadService: LoadService<*>) = loadService.showCallback(EmptyPage::class.java)

    fun showSuccess(loadService: LoadService<*>) = loadService.showSuccess()

    fun showLogin(loadService: LoadService<*>) = loadService.showCallback(LoginPage::class.java)

    /** Shows the error page with [message], or the page's own text when it is empty. */
    fun showError(loadService: LoadService<*>, message: String = "") {
        loadService.setCallBack(ErrorPage::class.java) { _, view ->
            if (message.isNotEmpty()) view.findViewById<TextView>(R.id.error_text)?.text = message
        }
        loadService.showCallback(ErrorPage::class.java)
    }

    /** Pages [fragments] in [viewPager] on behalf of [fragment]. */
    fun setupPager(
        viewPager: ViewPager2,
        fragment: Fragment,
        fragments: ArrayList<Fragment>,
        isUserInputEnabled: Boolean
    ): ViewPager2 {
        viewPager.isUserInputEnabled = isUserInputEnabled
        viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
        return viewPager
    }

    /** Shows [titles] as tabs in [indicator] that follow [viewPager] and switch it when tapped. */
    fun bindIndicator(indicator: MagicIndicator, viewPager: ViewPager2, titles: List<String>) {
        val navigator = CommonNavigator(indicator.context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                ColorTransitionPagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 16f
                    normalColor = Color.parseColor("#b3b3b3")
                    selectedColor = context.resources.getColor(R.color.color_1A1A1A)
                    setOnClickListener { viewPager.currentItem = index }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = UIUtil.dip2px(context, 20.0).toFloat()
                    lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                    setColors(context.resources.getColor(R.color.color_1A1A1A))
                }
        }
        indicator.navigator = navigator
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
        })
    }

    /** False for a finishing or destroyed activity, which can't take image loads any more. */
    fun isContextValid(context: Context?): Boolean =
        context != null && !(context is Activity && (context.isFinishing || context.isDestroyed))
}

fun LoadService<*>.showLoading() = LoadSirUtils.showLoading(this)

fun LoadService<*>.showEmpty() = LoadSirUtils.showEmpty(this)

fun LoadService<*>.showError(message: String = "") = LoadSirUtils.showError(this, message)
