package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils

object ErrorToastHandler : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        // Any payload that is not an ob.a_2 throws ClassCastException here instead of showing a
        // toast.
        val error = it as ob.a_2
        ToastUtils.a(error.errorMsg)
    }
}
