/*
 * Holds one mutable click time shared by every caller in the process.
 */
package app.click

/** Time of the last click let through by [DebouncedClickListener]; 0 means no click yet. */
object ClickThrottle {
    var lastClickTime = 0L
}
