/*
 * Binds each Slide's image field into one item_exam_banner_slide page of a BaseBannerAdapter
 * carousel.
 */
package adapter

import android.widget.ImageView
import app.media.ImageLoader
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Slide
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Pages of the exam centre banner: one slide image per page.
 */
class BannerSlideAdapter : BaseBannerAdapter<Slide>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_exam_banner_slide

    override fun bindData(holder: BaseViewHolder<Slide>, data: Slide, position: Int, pageSize: Int) {
        val imageView = holder.findViewById<ImageView>(R.id.iv_slide)
        // Takes the context from the ImageView itself; only Slide.image is read, and the other
        // Slide fields play no part.
        ImageLoader.loadImage(imageView.context, data.image, imageView)
    }
}
