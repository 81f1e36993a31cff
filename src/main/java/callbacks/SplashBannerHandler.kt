/*
 * Builds the splash banner from the start_page list, or shows the static splash image when that
 * list is empty. In both cases it then continues to showPrivacyOrCountdown.
 */
package callbacks

import android.widget.ImageView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.SplashBannerData
import com.priridex.mednews.ui.activity.SplashActivity
import com.zhpan.bannerview.utils.BannerUtils

class SplashBannerHandler(private val activity: SplashActivity) : (SplashBannerData) -> Unit {
    override fun invoke(data: SplashBannerData) {
        // 0 and 8 are View.VISIBLE and View.GONE, so the image shows only when there are no pages.
        activity.findViewById<ImageView>(R.id.iv_splash).setVisibility(if (data.start_page.isEmpty()) 0 else 8)
        if (!data.start_page.isEmpty()) {
            val bannerViewPager = activity.mBanner
            bannerViewPager.setIndicatorSliderGap(BannerUtils.dp2px(6.0f))
            activity.lifecycle.addObserver(bannerViewPager)
            bannerViewPager.setIndicatorStyle(4)
            // Uses integer division: a codeLen of 5 over 2 pages gives 2, so 2000 ms per page;
            // more pages than codeLen gives 0.
            bannerViewPager.setInterval(if (data.start_page.isEmpty()) 1 else activity.codeLen / data.start_page.size * 1000)
            bannerViewPager.create(data.start_page)
        }
        activity.showPrivacyOrCountdown()
    }
}
