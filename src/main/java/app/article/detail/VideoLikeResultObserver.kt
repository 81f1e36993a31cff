/*
 * Shows the outcome of a like request: hand_status 0 toasts that the like was cancelled and
 * restores the un-like icon with gray #333333 count text; any other value toasts success with the
 * liked icon and red #FF6F6F text. The count number itself is left unchanged.
 */
package app.article.detail

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment

// 点赞结果回调
class VideoLikeResultObserver(
    private val fragment: VideoDetailsFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The cast throws on null or any value that is not FollowData.
        val data = p1 as FollowData
        val state = data.hand_status
        if (state == 0) {
            ToastUtils.showShort("取消点赞")
            fragment.getCachedView<ImageView>(R.id.img_details_like)
                .setImageResource(R.drawable.img_details_un_like)
            fragment.getCachedView<TextView>(R.id.tv_like_count).setTextColor(Color.parseColor("#333333"))
        } else {
            ToastUtils.showShort("已点赞")
            fragment.getCachedView<ImageView>(R.id.img_details_like)
                .setImageResource(R.drawable.img_details_like)
            fragment.getCachedView<TextView>(R.id.tv_like_count).setTextColor(Color.parseColor("#FF6F6F"))
        }
        return Unit
    }
}
