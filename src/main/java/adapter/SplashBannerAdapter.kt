/*
 * Binds splash-screen image URL strings into item_splash_banner pages, one image per page.
 */
package adapter

import android.widget.ImageView
import app.media.ImageLoader
import com.priridex.mednews.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Pages the start-page images of the splash screen.
 */
class SplashBannerAdapter : BaseBannerAdapter<String>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_splash_banner

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        val image = holder.findViewById<ImageView>(R.id.iv_splash_banner)
        // The context comes from the found ImageView. position and pageSize are not used, so every
        // page binds the same way.
        ImageLoader.loadImage(image.context, data, image)
    }
}
