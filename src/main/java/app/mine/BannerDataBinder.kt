/*
 * Applies indicator styling to the fragment's mBanner and then refreshes it with the received
 * slides. MineFragment.initView must already have set mBanner, or reading the lateinit field
 * throws.
 */
package app.mine

import android.graphics.Color
import com.zhpan.bannerview.utils.BannerUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Slide

class BannerDataBinder(private val fragment: MineFragment) : (List<Slide>) -> Unit {
    override fun invoke(data: List<Slide>) {
        // The banner gets its own ArrayList, so later changes to the passed list don't reach it.
        val slides = ArrayList<Slide>()
        slides.addAll(data)
        val banner = fragment.mBanner
        banner.setIndicatorSlideMode(4)
        banner.setIndicatorSliderGap(BannerUtils.dp2px(4.0f))
        val dimensionPixelOffset = fragment.resources.getDimensionPixelOffset(R.dimen.dp_4)
        banner.setIndicatorHeight(dimensionPixelOffset)
        banner.setIndicatorSliderWidth(8, 20)
        val firstColor = Color.parseColor("#ffffff")
        val secondColor = Color.parseColor("#ffffff")
        banner.setIndicatorSliderColor(firstColor, secondColor)
        banner.refreshData(slides)
    }
}
