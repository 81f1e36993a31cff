/*
 * Shows the outcome of a collect request: hand_status 0 toasts that collecting was cancelled and
 * shows the un-collect icon, and any other value toasts success and shows the collected icon.
 */
package app.article.detail

import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment

class VideoCollectResultObserver(
    private val fragment: VideoDetailsFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        // The cast throws on null or any value that is not FollowData.
        val data = p1 as FollowData
        val state = data.hand_status
        if (state == 0) {
            ToastUtils.showShort("取消收藏")
            fragment.getCachedView<ImageView>(R.id.img_details_collect)
                .setImageResource(R.drawable.img_details_un_collect)
        } else {
            ToastUtils.showShort("已收藏")
            fragment.getCachedView<ImageView>(R.id.img_details_collect)
                .setImageResource(R.drawable.img_details_collect)
        }

        return Unit
    }
}
