/*
 * Gives Kotlin and Java callers the same throttled listener; the action receives the clicked view.
 */
package click

import android.view.View
import app.throttle.StringUtil

/**
 * Click setters that ignore a tap coming within 500 ms of the previous one (the time is shared
 * with the other StringUtil-throttled clicks).
 */
object ClickHelper {
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        // Each tap stamps StringUtil.lastTime, even an ignored one, so the gap is measured from
        // the latest tap on any throttled view.
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - StringUtil.lastTime > 500L) {
                action(it)
            }
            StringUtil.lastTime = now
        }
    }
}

/** Sets a click action on this view through [ClickHelper.setOnClick]. */
fun View.setClick(action: (View) -> Unit) = ClickHelper.setOnClick(this, action)
