/*
 * A banner adapter for TopicListData. Every page uses one image layout, and binding loads the
 * topic's image into it through ImageLoader with the application context.
 */
package banner

import app.context.AppContextHolder
import app.media.ImageLoader
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.TopicListData
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Pages of the health-topic carousel: each topic shows its image with rounded corners.
 */
class BannerPageTransformer : BaseBannerAdapter<TopicListData>() {

    /**
     * viewType is ignored, so all pages share this one layout.
     */
    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner_image

    override fun bindData(holder: BaseViewHolder<TopicListData>, data: TopicListData, position: Int, pageSize: Int) {
        ImageLoader.loadRoundedImage(AppContextHolder.appContext, data.image, holder.findViewById(R.id.imgBanner), 20)
    }
}
