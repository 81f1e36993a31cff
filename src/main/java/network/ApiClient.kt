/*
 * Exposes the ApiService obtained through a LazyFactory delegate, whose factory asks
 * HttpClientConfig.INSTANCE to create the service and casts it.
 */
package network

import api.ApiService
import app.util.view.LazyFactory

object ApiClient {
    object ApiServiceFactory : () -> ApiService {
        override fun invoke(): ApiService = HttpClientConfig.INSTANCE.createService() as ApiService
    }

    private val apiServiceLazy by LazyFactory.createLazy(1, ApiServiceFactory)
    val apiService: ApiService
        get() = apiServiceLazy
}
