/*
 * Adds token, device-type and API-version headers to each request before passing it on. The
 * template turns a null token into the text "null".
 */
package network

import app.media.UserSession
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        builder.addHeader("XX-Token", "${UserSession.getToken()}")
        builder.addHeader("XX-Device-Type", "android")
        builder.addHeader("XX-Api-Version", com.blankj.utilcode.util.AppUtils.getAppVersionName())
        // addHeader appends, so a header already present on the request is sent twice.
        return chain.proceed(builder.build())
    }
}
