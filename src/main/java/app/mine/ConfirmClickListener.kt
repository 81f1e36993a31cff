package app.mine

import android.view.View
import app.throttle.StringUtil
import popup.PopupWindowCompat
import kotlin.jvm.internal.Ref

/**
 * Dismisses the popup held in holder.element, which must be a PopupWindowCompat or the cast
 * throws.
 */
class ConfirmClickListener(val holder:Ref.ObjectRef<*>) : View.OnClickListener{
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - StringUtil.lastTime > 500L) {
            (holder.element as PopupWindowCompat).dismiss()
        }
        // Updated on every click, including dropped ones, so rapid tapping keeps extending the 500
        // ms quiet window.
        StringUtil.lastTime = currentClickTime
    }
}
