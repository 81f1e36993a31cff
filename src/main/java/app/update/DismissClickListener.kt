package app.update

import android.view.View

class DismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = dialog.noListener
        if (listener != null) {
            // The no-listener set on this dialog closes this same dialog.
            dialog.dismiss()
        }
    }
}
