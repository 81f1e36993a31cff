/*
 * Applies a follow or unfollow result to HomeFragment2's recommended-group list. It shows a toast,
 * and when hand_status is 1 it also posts a FollowChangedEvent on the default EventBus.
 */
package app.home

import event.FollowChangedEvent
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.data.entity.RecommendGroup
import org.greenrobot.eventbus.EventBus

internal class FollowResultHandler(private val owner: HomeFragment2) : (FollowData) -> Unit {
    override fun invoke(followData: FollowData) {
        if (followData.hand_status == 1) {
            ToastUtils.showShort("关注成功")
            EventBus.getDefault().post(FollowChangedEvent())
        } else {
            ToastUtils.showShort("取消成功")
        }
        // This relies on the tv_focus click having set selectedPosition before the request. The
        // item there must be a RecommendGroup or the cast throws. The handler copies hand_status
        // into is_collect and notifies only that row, so only that row redraws its follow state.
        val group: RecommendGroup = owner.mRecDepartmentAdapter.data[owner.selectedPosition] as RecommendGroup
        group.is_collect = followData.hand_status
        owner.mRecDepartmentAdapter.notifyItemChanged(owner.selectedPosition)
    }
}
