package app.click

import android.view.View

/** Wraps an action so rapid repeat clicks within [delayMillis] are ignored. */
class DebouncedClickListener(private val delayMillis: Long, private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // The first click always passes, because a stored time of zero counts as no click yet;
        // only a gap of at least delayMillis runs the action.
        if (ClickThrottle.lastClickTime == 0L || now - ClickThrottle.lastClickTime >= delayMillis) {
            ClickThrottle.lastClickTime = now
            action(v)
        }
    }
}
