/*
 * Holds one shared stream of network state events; getInstance creates the single NetworkMonitor
 * on its first call, under a lock.
 */
package app.network2

import event.EventLiveData

class NetworkMonitor {
    val mNetworkStateCallback = EventLiveData<NetworkState>()

    companion object {
        private val instanceLazy = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            NetworkMonitor()
        }

        fun getInstance() = instanceLazy.value
    }
}
