/*
 * Closes the given popup on a click unless less than 500 ms have passed since the last click
 * recorded in the shared StringUtil.lastTime, which is updated either way.
 */
package app.mine

import android.view.View
import app.throttle.StringUtil
import com.example.zhouwei.library.CustomPopWindow

/**
 * Dismisses the popup [holder].
 */
class ConfirmClickListener(val holder: CustomPopWindow) : View.OnClickListener{
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - StringUtil.lastTime > 500L) {
            holder.dissmiss()
        }
        StringUtil.lastTime = currentClickTime
    }
}
