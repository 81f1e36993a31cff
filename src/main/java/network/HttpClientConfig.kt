/*
 * Configures the HTTP stack: a 10 MB response cache under the app cache directory, and header,
 * cache and retry interceptors. A network interceptor posts progress to EventBus. All three
 * timeouts are 10 seconds, and Retrofit converts with Gson. INSTANCE is one configuration, built
 * through LazyFactory, which ApiClient uses to create its service.
 */
package network

import app.context.AppContextHolder
import app.network.CacheInterceptor
import app.progress.ProgressInterceptor
import app.progress.ProgressListener
import app.http.log.RetryInterceptor
import app.util.view.LazyFactory
import event.ProgressEvent
import com.google.gson.GsonBuilder
import com.priridex.jetpackarch.network.BaseNetworkApi
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import com.priridex.mednews.data.entity.ProgressInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class HttpClientConfig : BaseNetworkApi() {
    override fun configureHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // AppContextHolder.appContext must be set before the client is configured.
        val cacheDir = File(AppContextHolder.appContext.cacheDir, "cxk_cache")
        val cacheSize = 10 * 1024 * 1024L // 10MB
        builder.cache(Cache(cacheDir, cacheSize))

        // Application interceptors run in the order added, so CacheInterceptor and
        // RetryInterceptor already see these headers.
        builder.addInterceptor(HeaderInterceptor()) // request headers

        builder.addInterceptor(CacheInterceptor())

        builder.addInterceptor(RetryInterceptor())

        // Network interceptors run only for real network exchanges, so responses served from the
        // cache skip progress reporting.
        builder.addNetworkInterceptor(ProgressInterceptor(ProgressEventPublisher())) // progress events

        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(10, TimeUnit.SECONDS)
        return builder
    }

    override fun configureRetrofit(retrofitBuilder: Retrofit.Builder): Retrofit.Builder {
        val networkConfig = GsonBuilder().create()
        // Despite the name, this holds a Gson converter factory, not an interceptor.
        val loggingInterceptor = GsonConverterFactory.create(networkConfig)
        retrofitBuilder.addConverterFactory(loggingInterceptor)
        return retrofitBuilder
    }

    object ClientFactory : () -> HttpClientConfig {
        override fun invoke(): HttpClientConfig = HttpClientConfig()
    }

    companion object {
        private val instance by LazyFactory.createLazy(1, ClientFactory)
        val INSTANCE: HttpClientConfig
            get() = instance
    }

    // posts progress events
    class ProgressEventPublisher : ProgressListener {
        override fun onProgress(mInfo: ProgressInfo) {
            EventBus.getDefault().post(ProgressEvent(mInfo))
        }

        override fun onFinish(mInfo: ProgressInfo) {
            // Completion is posted as a ProgressEvent with null info, so subscribers must treat
            // null as finished.
            EventBus.getDefault().post(ProgressEvent(null))
        }
    }
}
