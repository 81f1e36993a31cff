/*
 * Shows an API error's message as a short toast.
 */
package app.mine

import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils

internal object ToastErrorHandler : Function1<ApiError, Unit> {

    override fun invoke(it: ApiError) {
        ToastUtils.showShort(it.errorMsg)
    }
}
