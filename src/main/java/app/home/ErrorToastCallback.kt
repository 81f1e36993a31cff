/*
 * Reports a failed request only as a short toast of its message.
 */
package app.home

import app.network.ApiError
import com.blankj.utilcode.util.ToastUtils

object ErrorToastCallback : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        ToastUtils.showShort(it.errorMsg)
    }
}
