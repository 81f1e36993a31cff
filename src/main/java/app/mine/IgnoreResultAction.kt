/*
 * Error handler that takes each ApiError and returns without any effect.
 */
package app.mine

import app.network.ApiError

object IgnoreResultAction : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        // 不处理错误
    }

}
