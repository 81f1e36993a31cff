/*
 * A single process-wide flag, so every reader sees the same open or closed state.
 */
package app.util.view

/** Gate shared by [DebouncedClickListener]: closed on a click, opened again by [enableAgain]. */
object ClickGate {
    @JvmStatic
    var enabled = true

    @JvmField
    val enableAgain = Runnable { enabled = true }
}
