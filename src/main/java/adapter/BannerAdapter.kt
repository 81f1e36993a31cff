/*
 * Binds plain image URL strings into item_banner_image carousel pages.
 */
package adapter

import app.context.AppContextHolder
import app.media.ImageLoader
import com.priridex.mednews.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Pages of the product image carousel: each page shows one image url.
 */
class BannerAdapter : BaseBannerAdapter<String>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_image

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        // Uses the app-wide context from AppContextHolder rather than the page view's context, and
        // finds imgBanner in the page layout.
        ImageLoader.loadImage(AppContextHolder.appContext, data, holder.findViewById(R.id.imgBanner))
    }
}
