/*
 * Shows a failed request's error message in a short toast, the same way ErrorToastCallback does.
 */
package app.exam.callbacks

import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils

object ErrorToastCallbackTwo : (ApiError) -> Unit {

    override fun invoke(apiError: ApiError) {
        val message = apiError.errorMsg

        ToastUtils.showShort(message)
    }
}
