/*
 * Holds no state, so the single instance can be passed to any request that reports an ApiError.
 */
package app.exam.callbacks

import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils

/**
 * 将请求错误 [ApiError] 的错误文案以 Toast 显示
 */
object ErrorToastCallback : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        val message = apiError.errorMsg
        ToastUtils.showShort(message)
    }
}
