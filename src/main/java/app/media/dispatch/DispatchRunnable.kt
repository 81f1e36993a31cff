package app.media.dispatch

import app.dialog.BaseFragment
import app.listeners.CallbackAdapter
import app.network2.NetworkMonitor
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource

class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val node = target as EntryRegistry.Entry
                if (node.released) return
                node.listener?.release(node.value)
                node.owner.items.remove(node)
                node.released = true
            }

            1 -> (target as SsMediaSource).w()

            else -> {
                val fragment = target as BaseFragment
                fragment.loadInitialData()
                NetworkMonitor.getInstance().mNetworkStateCallback.observe(
                    fragment,
                    CallbackAdapter(1, fragment),
                )
                fragment.isFirstLoad = false
            }
        }
    }
}
