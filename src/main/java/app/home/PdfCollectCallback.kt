/*
 * Applies the result of a collect toggle on the PDF screen. A hand_status of 1 sets the collected
 * icon and any other value sets the uncollected one, a matching toast is shown, and the status is
 * stored on documentData.
 */
package app.home

import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.PdfCollectData
import com.priridex.mednews.ui.fragment.home.PDFViewFragment

class PdfCollectCallback(private val fragment: PDFViewFragment) : (PdfCollectData) -> Unit {
    override fun invoke(data: PdfCollectData) {
        val s = fragment
        (s.getCachedView(R.id.imgShare) as ImageView).setImageResource(if (data.hand_status == 1) R.drawable.pdf_collected else R.drawable.pdf_collect)
        ToastUtils.showShort(if (data.hand_status == 1) "收藏成功" else "取消成功")
        s.documentData.is_collection = data.hand_status
    }
}
