package app.groupdetail

import android.graphics.Color
import android.widget.TextView
import app.util.view.LazyFactory
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Product
import com.priridex.mednews.ui.fragment.group.GroupProductDetailFragment
import richtext.MarkdownRenderer

class ProductDetailConsumer(
    private val fragment: GroupProductDetailFragment,
) : (Product) -> Unit {
    /**
     * loadsir and mBanner must already be set up on the fragment before this runs.
     */
    override fun invoke(t: Product) {
        fragment.loadsir.showContent()
        fragment.requireView().findViewById<TextView>(R.id.tv_name).text = t.name
        MarkdownRenderer.MarkdownTextLoader(t.`abstract`)
            .load(fragment.requireView().findViewById<TextView>(R.id.tv_abstract))
        MarkdownRenderer.MarkdownTextLoader(t.content)
            .load(fragment.requireView().findViewById<TextView>(R.id.tv_product_detail))
        // Images are copied into a List of Any because the banner takes untyped data.
        val mBannerData = ArrayList<Any>()
        mBannerData.addAll(t.image)
        with(fragment.mBanner) {
            o(4)
            n(LazyFactory.dpToPx(4.0F))
            m()
            //指示器
            val dimensionPixelOffset = fragment.resources.getDimensionPixelOffset(R.dimen.dp_4)
            this.m.a().m.h = dimensionPixelOffset
            val indicatorOptions = this.m.a().m
            indicatorOptions.i = 20
            indicatorOptions.j = 8
            // Normal and selected indicator colours are both white, so only indicator size shows
            // which page is current.
            val normalColor = Color.parseColor("#ffffff")
            val selectedColor = Color.parseColor("#ffffff")
            val colorOptions = this.m.a().m
            colorOptions.e = normalColor
            colorOptions.f = selectedColor
            // The banner data is given last, after all indicator options are set.
            j(mBannerData)
        }
    }
}
