/*
 * An error callback that shows the ApiError's message property as a short toast.
 */
package app.home

import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils

internal object ErrorMessageToastHandler : (ApiError) -> Unit {
    override fun invoke(e: ApiError) {
        ToastUtils.showShort(e.message)
    }
}
