package app.network2

import livedata.CallbackLiveData

class NetworkMonitor {
    val mNetworkStateCallback = CallbackLiveData<NetworkState>()

    companion object {
        // SYNCHRONIZED lazy creates exactly one NetworkMonitor even when first reached from
        // several threads at once.
        private val instanceLazy = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            NetworkMonitor()
        }

        fun getInstance() = instanceLazy.value
    }
}
