/*
 * Runs one of three deferred actions chosen by kind, casting target to the type that kind expects;
 * a mismatched target throws ClassCastException when the action runs. Kind 0 releases a DRM
 * session reference, kind 1 only checks the type, and any other kind performs a fragment's first
 * data load.
 */
package app.media.dispatch

import app.dialog.BaseFragment
import app.listeners.CallbackAdapter
import app.network2.NetworkMonitor
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource

class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // A pre-acquired DRM session reference; its public release() does this work once.
                (target as DrmSessionManager.DrmSessionReference).release()
            }

            // The manifest reload of SsMediaSource is private to ExoPlayer, so nothing runs here.
            1 -> target as SsMediaSource

            else -> {
                val fragment = target as BaseFragment<*>
                fragment.loadData()
                NetworkMonitor.getInstance().mNetworkStateCallback.observe(
                    fragment,
                    CallbackAdapter(1, fragment),
                )
                // Cleared last, after the load and the network observer are set up.
                fragment.isFirstLoad = false
            }
        }
    }
}
