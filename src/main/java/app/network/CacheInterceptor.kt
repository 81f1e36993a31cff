package app.network

import app.context.AppContextHolder
import app.util.NetworkUtils
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor : Interceptor {
    //定义缓存失效时间为7天
    var day = 7

    /**
     * With no network the request is forced to the cache; the returned response is the one from
     * the chain with its cache headers rewritten.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // 没有网络
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.appContext)) {
            //不使用网络，强制从缓存读取
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        // Without network and no cached copy, FORCE_CACHE makes OkHttp return a 504 response.
        var response = chain.proceed(request)
        //有网络
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.appContext)) {
            // Seconds in day days: with day = 7 this is 604800.
            val maxStale = 60 * 60 * 24 * day
            // These builders make new responses that replace the one from the chain, so the
            // returned response carries the rewritten cache headers.
            response = response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .build()
        } else {
            response = response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=3600")
                .build()
        }
        return response
    }
}
