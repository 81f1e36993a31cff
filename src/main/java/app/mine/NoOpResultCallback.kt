/*
 * Error callback that ignores every ApiError it receives, doing nothing.
 */
package app.mine

import app.network.ApiError

object NoOpResultCallback : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // 错误无需处理
    }
}
