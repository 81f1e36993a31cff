/*
 * Binds home-screen Slide entries into item_banner_image pages, the same layout BannerAdapter uses
 * for plain URL strings.
 */
package app.adapter

import app.context.AppContextHolder
import app.media.ImageLoader
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Slide
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Pages of the home banner: each slide shows its image across the page.
 */
class HomeBannerAdapter : BaseBannerAdapter<Slide>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_image

    override fun bindData(holder: BaseViewHolder<Slide>, data: Slide, position: Int, pageSize: Int) {
        // Only the slide's image is read. The load uses AppContextHolder's app context and the
        // page's imgBanner view.
        ImageLoader.loadImage(AppContextHolder.appContext, data.image, holder.findViewById(R.id.imgBanner))
    }
}
