package app.mine

import android.graphics.Color
import app.util.view.LazyFactory
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Slide

/**
 * Applies indicator styling and then the slides; styling is set before the data is passed to the
 * banner.
 */
class BannerDataBinder(private val fragment: MineFragment) : (List<Slide>) -> Unit {
    override fun invoke(data: List<Slide>) {
        // Copies into an ArrayList, so the banner holds its own list separate from the one emitted
        // by the view model.
        val slides = ArrayList<Slide>()
        slides.addAll(data)
        val banner = fragment.mBanner
        banner.o(4)
        banner.n(LazyFactory.dpToPx(4.0f))
        banner.m()
        val dimensionPixelOffset = fragment.resources.getDimensionPixelOffset(R.dimen.dp_4)
        banner.m.a().m.h = dimensionPixelOffset
        val indicatorOptions = banner.m.a().m
        indicatorOptions.i = 20
        indicatorOptions.j = 8
        val firstColor = Color.parseColor("#ffffff")
        // Both colours are white, so selected and unselected indicators differ only in size, for
        // example 20 against 8.
        val secondColor = Color.parseColor("#ffffff")
        val colorOptions = banner.m.a().m
        colorOptions.e = firstColor
        colorOptions.f = secondColor
        banner.j(slides)
    }
}
