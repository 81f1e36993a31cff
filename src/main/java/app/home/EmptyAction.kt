/*
 * A no-argument callback that does nothing, for callers that require some action.
 */
package app.home

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
