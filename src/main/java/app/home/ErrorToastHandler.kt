/*
 * An error callback that shows the ApiError's errorMsg field, not its message, as a short toast.
 */
package app.home

import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils

internal object ErrorToastHandler : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        ToastUtils.showShort(it.errorMsg)
    }
}
