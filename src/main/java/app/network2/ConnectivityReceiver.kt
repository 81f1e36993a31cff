/*
 * Turns connectivity broadcasts into NetworkState events on the shared NetworkMonitor. The first
 * matching broadcast after init is set is skipped. After that, a new state is posted only when
 * availability differs from the last posted value or when nothing has been posted yet, so repeated
 * broadcasts with no change send nothing.
 */
package app.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.util.NetworkUtils

class ConnectivityReceiver : BroadcastReceiver() {
    var init = true

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        // The first CONNECTIVITY_ACTION broadcast this instance sees is ignored, along with the
        // state it carries.
        if (init) {
            init = false
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // For example, if the last value has success=true and the network is now down,
            // NetworkState(false) is posted; if the last value is already false, nothing is
            // posted.
            NetworkMonitor.getInstance().mNetworkStateCallback.value?.run {
                if (success) {
                    NetworkMonitor.getInstance().mNetworkStateCallback.value = NetworkState(false)
                }
            } ?: run {
                NetworkMonitor.getInstance().mNetworkStateCallback.value = NetworkState(false)
            }
        } else {
            NetworkMonitor.getInstance().mNetworkStateCallback.value?.run {
                if (!success) {
                    NetworkMonitor.getInstance().mNetworkStateCallback.value = NetworkState(true)
                }
            } ?: run {
                NetworkMonitor.getInstance().mNetworkStateCallback.value = NetworkState(true)
            }
        }
    }
}
