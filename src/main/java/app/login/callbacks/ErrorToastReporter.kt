/*
 * Shows the API error's message as a short toast and does nothing else.
 */
package app.login.callbacks

import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils

object ErrorToastReporter : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        ToastUtils.showShort(error.errorMsg)
    }
}
