/*
 * Handles a tap on a product's consult area by navigating from the row's view to the product
 * detail screen, with the product id in the Bundle under "id".
 */
package app.adapter

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ProductListData
import app.throttle.StringUtil
import app.navigation.navigateTo

class ProductConsultClickListener(
    private val holder: BaseViewHolder,
    private val product: ProductListData
) : View.OnClickListener {

    override fun onClick(p0: View) {
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within 500 ms
        if (currentTime - StringUtil.lastTime > 500L) {
            Navigation.findNavController(holder.itemView).run {
                val bundle = Bundle()
                bundle.putInt("id", product.id)
                navigateTo(R.id.action_to_GroupProductDetailFragment, bundle)
            }
        }
        // This is updated on every tap, accepted or not, and is shared with the other throttled
        // listeners.
        StringUtil.lastTime = currentTime
    }
}
