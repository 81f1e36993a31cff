/*
 * Error callback that shows the API error message as a toast.
 */
package app.login.callbacks

import com.blankj.utilcode.util.ToastUtils
import app.network.ApiError

object SetPwdNewErrorToast : (ApiError) -> Unit {
    override fun invoke(it: ApiError) { ToastUtils.showShort(it.errorMsg) }
}
