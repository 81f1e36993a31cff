package app.callback

/**
 * Error callback that drops every error it receives; use it where a failure needs no handling.
 */
object SingletonConsumer : (ob.a_2) -> Unit {
    override fun invoke(error: ob.a_2) {
        // Nothing is done with the error
    }
}
