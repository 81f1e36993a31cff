/*
 * A sealed request state: Loading carries a message, Success carries the data, and Error carries
 * an ApiError.
 */
package state

import app.network.ApiError

/**
 * The state of a request as the views see it: loading, its data, or its error.
 */
sealed class Resource<out T> {
    data class Loading(val loadingMessage: String) : Resource<Nothing>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val error: ApiError) : Resource<Nothing>()
}
