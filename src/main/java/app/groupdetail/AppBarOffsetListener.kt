/*
 * Shows or hides the toolbar title and its follow button on the group details screen as the app
 * bar collapses. When the bar is fully collapsed, both views are made opaque and fade in over one
 * second. In any state other than expanded or collapsed, they are made fully transparent. When the
 * bar is expanded, nothing changes, so the views keep the alpha they last had.
 */
package app.groupdetail

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment
import listener.AppBarStateChangeListener

/**
 * 监听 GroupDetailsFragment AppBarLayout 滚动状态
 */
class AppBarOffsetListener(private val fragment: GroupDetailsFragment) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
        when (state) {
            AppBarStateChangeListener.State.EXPANDED -> {
                //展开状态
            }
            AppBarStateChangeListener.State.COLLAPSED -> {
                //折叠状态
                fragment.requireView().findViewById<TextView>(R.id.tv_title).alpha = 1F
                fragment.requireView().findViewById<TextView>(R.id.tv_title_focus).alpha =
                    1F
                //渐显动画
                val animation: Animation = AlphaAnimation(0.1F, 1F)
                //一秒钟
                animation.duration = 1000
                // One animation object is started on both views, so they fade in together.
                fragment.requireView().findViewById<TextView>(R.id.tv_title)
                    .startAnimation(animation)
                fragment.requireView().findViewById<TextView>(R.id.tv_title_focus)
                    .startAnimation(animation)

            }
            else -> {
                //中间状态
                fragment.requireView().findViewById<TextView>(R.id.tv_title).alpha = 0F
                // Any partly scrolled position hides both views again, so they only reappear after
                // the next full collapse.
                fragment.requireView().findViewById<TextView>(R.id.tv_title_focus).alpha =
                    0F
            }
        }
    }
}
