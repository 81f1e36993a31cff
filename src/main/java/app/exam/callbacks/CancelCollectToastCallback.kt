/*
 * Ignores the response data and only shows a short toast confirming the cancelled collection.
 */
package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils

object CancelCollectToastCallback : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        ToastUtils.showShort("取消收藏成功")
    }
}
