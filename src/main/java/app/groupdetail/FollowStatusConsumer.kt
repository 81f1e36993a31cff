/*
 * Applies a follow result to the group details screen. It restyles both the header follow button
 * and the toolbar follow button, so the two always show the same state.
 */
package app.groupdetail

import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FollowData
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment

/**
 * 关注状态
 */
class FollowStatusConsumer(private val fragment: GroupDetailsFragment) : (FollowData) -> Unit {
    override fun invoke(t: FollowData) {
        // hand_status 0 means unfollowed; every other value, negatives included, is treated as
        // followed, the same way DetailDataConsumer reads is_collect.
        when (t.hand_status) {
            0 -> {
                GroupDetailsFragment.applyUnFocused(
                    fragment, fragment.requireView().findViewById<TextView>(R.id.tv_focus)
                )
                GroupDetailsFragment.applyUnFocused(
                    fragment, fragment.requireView().findViewById<TextView>(R.id.tv_title_focus)
                )
            }
            else -> {
                GroupDetailsFragment.applyFocused(
                    fragment, fragment.requireView().findViewById<TextView>(R.id.tv_focus)
                )
                GroupDetailsFragment.applyFocused(
                    fragment, fragment.requireView().findViewById<TextView>(R.id.tv_title_focus)
                )
            }
        }
    }

}
