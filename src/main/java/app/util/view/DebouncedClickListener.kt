/*
 * Runs the action only while the shared ClickGate is open, closing the gate first and reopening it
 * through a posted runnable.
 */
package app.util.view

import android.view.View

class DebouncedClickListener(
    @JvmField val onClickAction: (View) -> Unit,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Further clicks are ignored until the posted runnable opens the gate again.
        if (ClickGate.enabled) {
            ClickGate.enabled = false
            v.post(ClickGate.enableAgain)
            onClickAction(v)
        }
    }
}
