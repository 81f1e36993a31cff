/*
 * Stateless singleton that shows a failed delete call's error message as a short toast.
 */
package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils
import app.network.ApiError

object DeleteToastHandler : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        ToastUtils.showShort(error.errorMsg)
    }
}
