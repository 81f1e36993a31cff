package dialogs

import com.afollestad.materialdialogs.internal.button.DialogActionButton

// Requests focus for the given action button
class NegativeFocusTask(private val button: DialogActionButton) :
    Runnable {
    /**
     * Posted from onShow only when the positive button check fails.
     */
    override fun run() {
        button.requestFocus()
    }
}
