package app.update

import android.view.View
import app.camera.task.RefreshDispatcher
import kotlin.jvm.internal.Ref

class DismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = dialog.noListener
        if (listener != null) {
            // Throws if noListener is not a RefreshDispatcher or its ref does not hold a
            // ConfirmDialog.
            val myDialog = (listener as RefreshDispatcher).ref as Ref.ObjectRef<*>
            (myDialog.element as ConfirmDialog).dismiss()
        }
    }
}
