/*
 * Runs the negative action and dismisses the dialog. A click within 500 ms of the last click on
 * either debounced button is ignored, because both share StringUtil.lastTime.
 */
package app.media

import android.view.View
import app.throttle.StringUtil
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref

class DismissDebounceListener(
    val action: PreviewFactory.Callback,
    val dialog: Ref.ObjectRef<MaterialDialog>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()

        if ((now - StringUtil.lastTime) > 500) {
            action.onNegative()
            dialog.element.dismiss()
        }

        StringUtil.lastTime = now
    }
}
