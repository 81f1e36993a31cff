package dialogs

import com.afollestad.materialdialogs.internal.button.DialogActionButton

// Requests focus for the given action button
class PositiveFocusTask(private val button: DialogActionButton) :
    Runnable {
    /**
     * Runs via View.post, so focus is requested after onShow returns.
     */
    override fun run() {
        button.requestFocus()
    }
}
