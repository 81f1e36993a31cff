/*
 * No-op (Int) -> Unit, for example for TabAdapter's onTabSelected when a selection needs no extra
 * handling.
 */
package app.tabs

object IntIgnoringAction : (Int) -> Unit {
    override fun invoke(ignored: Int) {
    }
}
