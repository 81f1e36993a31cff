/*
 * Links the player's lock button to the orientation helper of VideoDetailsFragment.
 */
package app.article.detail

import android.view.View
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.shuyu.gsyvideoplayer.listener.LockClickListener

/**
 * Full-screen lock of the video player: while locked, the screen no longer follows the device's
 * rotation.
 */
class VideoLockClickListener(private val fragment: VideoDetailsFragment) : LockClickListener {
    override fun onClick(view: View?, lock: Boolean) {
        // Inverted: a locked player disables rotation following, and a null helper makes the tap
        // do nothing.
        fragment.orientationHelper?.setEnable(!lock)
    }
}
