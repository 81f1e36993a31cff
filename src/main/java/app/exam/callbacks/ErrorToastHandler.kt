package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils

object ErrorToastHandler : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        // Any payload that is not an ApiError throws ClassCastException here instead of showing a
        // toast.
        val error = it as app.network.ApiError
        ToastUtils.showShort(error.errorMsg)
    }
}
