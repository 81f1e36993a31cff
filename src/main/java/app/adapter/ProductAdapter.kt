/*
 * Binds products to rows with a name and rounded thumbnail. Each row's consult area gets a click
 * handler that opens the product detail screen.
 */
package app.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ProductListData
import app.context.AppContextHolder
import app.media.ImageLoader

class ProductAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_product, null) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val mItem = item as ProductListData
        helper.run {
            setText(R.id.tv_product_title, mItem.name)
            ImageLoader.loadRoundedImage(
                AppContextHolder.appContext,
                mItem.image,
                getView(R.id.img_thumbnail),
                20
            )

            // A new listener is created on each bind and holds this holder and item, so a tap uses
            // the product currently bound to the row.
            getView<View>(R.id.rl_consult).setOnClickListener(
                ProductConsultClickListener(this, mItem)
            )
        }
    }
}
