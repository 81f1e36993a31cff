/*
 * Writes the returned hand_status into is_collect of the item at the fragment's clickedPosition
 * and redraws only that row, so clickedPosition must be set before the request.
 */
package app.home

import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.ui.fragment.home.MyFocusFragment

class MyFocusCollectCallback(private val fragment: MyFocusFragment) : (FollowData) -> Unit {
    override fun invoke(data: FollowData) {
        val s = fragment
        s.loadService.showSuccess()
        MyFocusFragment.getAdapter(s).data[s.clickedPosition].is_collect = data.hand_status
        MyFocusFragment.getAdapter(s).notifyItemChanged(s.clickedPosition)
    }
}
