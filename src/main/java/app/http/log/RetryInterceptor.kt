/*
 * OkHttp interceptor that logs the request, sends it unchanged exactly once, then logs the
 * response with its status and elapsed time.
 */
package app.http.log

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and its response through [HttpLogs] while the log switch is on.
 */
class RetryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tag = request.url.encodedPath
        HttpLogs.HttpLogPrinter.logChunks(tag, HttpLogs.HttpLogPrinter.formatRequest(request), true)
        val start = System.nanoTime()
        // If proceed throws, the exception passes through and no response is logged.
        val response = chain.proceed(request)
        // Whole milliseconds, truncated; e.g. 1_999_999 ns gives 1.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        HttpLogs.HttpLogPrinter.logChunks(
            tag,
            HttpLogs.HttpLogPrinter.formatResponse(
                response.headers.toString(), tookMs, response.code, response.isSuccessful,
                request.url.encodedPathSegments, response.message
            ),
            false
        )
        return response
    }
}
