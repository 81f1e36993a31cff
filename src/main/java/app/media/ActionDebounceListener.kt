/*
 * On click, runs the positive action and dismisses the dialog held in the Ref, unless the previous
 * click came within 500 ms.
 */
package app.media

import android.view.View
import app.throttle.StringUtil
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.jvm.internal.Ref

class ActionDebounceListener(val action: PreviewFactory.Callback, val dialog: Ref.ObjectRef<MaterialDialog>) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // lastTime is shared with DismissDebounceListener and updated even on ignored clicks, so a
        // steady run of fast clicks stays suppressed.
        if (now - StringUtil.lastTime > 500) {
            // clicks within 500 ms are ignored
            action.onPositive()
            dialog.element.dismiss()
        }
        StringUtil.lastTime = now
    }
}
