/*
 * Runs one suspend request and reports its outcome on a LiveData as Resource values: an optional
 * Loading first, then Success with the response data or Error carrying an ApiError. A thrown
 * failure is logged and sorted by exception type into an ErrorCode, while a response that arrives
 * but reports failure keeps its own code and message. Every update sets LiveData.value, so execute
 * must run on the main thread.
 */
package app.navigation

import android.net.ParseException
import androidx.lifecycle.MutableLiveData
import com.priridex.jetpackarch.network.BaseResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import com.google.gson.JsonParseException
import logging.LogConfig
import app.network.ApiError
import app.network.ErrorCode
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import com.google.gson.stream.MalformedJsonException
import retrofit2.HttpException
import state.Resource

/**
 * Runs a request and posts its loading, success or error state to [liveState].
 */
class RequestCoroutine(
    private val showLoading: Boolean,
    private val liveState: MutableLiveData<Resource<Any>>,
    private val loadingMessage: String,
    private val requestBlock: suspend () -> BaseResponse<Any>
) {

    /**
     * The Loading post sits inside runCatching, so anything it throws is reported like a failed
     * request.
     */
    suspend fun execute() {
        val result = runCatching {
            if (showLoading) {
                liveState.value = Resource.Loading(loadingMessage)
            }
            requestBlock()
        }
        result.onSuccess { response ->
            liveState.value = if (response.isSucces()) {
                Resource.Success(response.getResponseData())
            } else {
                Resource.Error(ApiError(response.getResponseCode(), response.getResponseMsg()))
            }
        }.onFailure { throwable ->
            throwable.message?.let {
                LogConfig.log(5, "JetpackMvvm", it)
            }
            // The first matching branch wins; UnknownHostException counts as TIMEOUT_ERROR rather
            // than NETWORK_ERROR, and an ApiError thrown by the request passes through unchanged.
            val error = when (throwable) {
                is HttpException -> ApiError(ErrorCode.NETWORK_ERROR, throwable)
                is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
                    ApiError(ErrorCode.PARSE_ERROR, throwable)
                is ConnectException -> ApiError(ErrorCode.NETWORK_ERROR, throwable)
                is SSLException -> ApiError(ErrorCode.SSL_ERROR, throwable)
                is ConnectTimeoutException, is SocketTimeoutException, is UnknownHostException ->
                    ApiError(ErrorCode.TIMEOUT_ERROR, throwable)
                is ApiError -> throwable
                else -> ApiError(ErrorCode.UNKNOWN, throwable)
            }
            // Replaces any Loading value, so observers see Loading followed by Error.
            liveState.value = Resource.Error(error)
        }
    }
}
