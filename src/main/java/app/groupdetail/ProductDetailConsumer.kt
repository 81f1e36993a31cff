/*
 * Renders a loaded Product on the product detail screen. It switches the LoadSir page to success,
 * sets the name, renders the abstract and content as rich text, and fills the fragment's banner
 * with the product's images. On every call, the banner indicator is styled with a 4dp gap and
 * white for both normal and selected sliders before the data is refreshed.
 */
package app.groupdetail

import android.graphics.Color
import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Product
import com.priridex.mednews.ui.fragment.group.GroupProductDetailFragment
import com.zhpan.bannerview.utils.BannerUtils
import com.zzhoujay.richtext.RichText

class ProductDetailConsumer(
    private val fragment: GroupProductDetailFragment,
) : (Product) -> Unit {
    override fun invoke(t: Product) {
        fragment.loadsir.showSuccess()
        fragment.requireView().findViewById<TextView>(R.id.tv_name).text = t.name
        RichText.from(t.`abstract`)
            .into(fragment.requireView().findViewById<TextView>(R.id.tv_abstract))
        RichText.from(t.content)
            .into(fragment.requireView().findViewById<TextView>(R.id.tv_product_detail))
        // The image urls are copied into the list the banner shows.
        val mBannerData = ArrayList<String>()
        mBannerData.addAll(t.image)
        with(fragment.mBanner) {
            setIndicatorSlideMode(4)
            setIndicatorSliderGap(BannerUtils.dp2px(4.0F))
            //指示器
            val dimensionPixelOffset = fragment.resources.getDimensionPixelOffset(R.dimen.dp_4)
            setIndicatorHeight(dimensionPixelOffset)
            setIndicatorSliderWidth(8, 20)
            val normalColor = Color.parseColor("#ffffff")
            val selectedColor = Color.parseColor("#ffffff")
            setIndicatorSliderColor(normalColor, selectedColor)
            // refreshData runs last, so the new images appear with the indicator settings above
            // already applied.
            refreshData(mBannerData)
        }
    }
}
