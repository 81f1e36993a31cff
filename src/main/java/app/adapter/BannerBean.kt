/*
 * Banner adapter that binds each Slide's image into one item_mine_banner page.
 */
package app.adapter

import android.widget.ImageView
import app.media.ImageLoader
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Slide
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Pages of the Mine tab banner: one slide image each.
 */
class BannerBean : BaseBannerAdapter<Slide>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_mine_banner

    override fun bindData(holder: BaseViewHolder<Slide>, data: Slide, position: Int, pageSize: Int) {
        val imageView = holder.findViewById<ImageView>(R.id.banner_image)
        // Unlike the other banner adapters here, it calls loadImageOrDefault, passing the
        // ImageView's own context and only the slide's image field.
        ImageLoader.loadImageOrDefault(imageView.context, data.image, imageView)
    }
}
