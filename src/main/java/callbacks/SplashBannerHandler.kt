package callbacks

import android.widget.ImageView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.SplashBannerData
import com.priridex.mednews.ui.activity.SplashActivity
import app.util.view.LazyFactory

class SplashBannerHandler(private val activity: SplashActivity) : (SplashBannerData) -> Unit {
    override fun invoke(data: SplashBannerData) {
        // 0 and 8 are View.VISIBLE and View.GONE: the static image shows only when there are no
        // banner pages.
        activity.findViewById<ImageView>(R.id.iv_splash).setVisibility(if (data.start_page.isEmpty()) 0 else 8)
        if (!data.start_page.isEmpty()) {
            val bannerViewPager = activity.mBanner
            bannerViewPager.n(LazyFactory.dpToPx(6.0f))
            activity.lifecycle.a(bannerViewPager)
            bannerViewPager.p(4)
            // Integer division happens first: codeLen 5 with 2 pages gives 5 / 2 * 1000 = 2000,
            // and more pages than codeLen gives 0.
            bannerViewPager.m.a().a = if (data.start_page.isEmpty()) 1 else activity.codeLen / data.start_page.size * 1000
            bannerViewPager.h(data.start_page)
        }
        // Runs whether or not banner pages exist, so the splash always moves on.
        activity.showPrivacyOrCountdown()
    }
}
