package app.login.callbacks

import com.blankj.utilcode.util.ToastUtils
import network.ApiError

object SetPwdNewErrorToast : (ApiError) -> Unit {
    override fun invoke(it: ApiError) { ToastUtils.a(it.errorMsg) }
}
