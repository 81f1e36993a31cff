package app.callback

import app.network.ApiError

/**
 * Error callback that drops every error it receives; use it where a failure needs no handling.
 */
object SingletonConsumer : (ApiError) -> Unit {
    override fun invoke(error: ApiError) {
        // Nothing is done with the error
    }
}
