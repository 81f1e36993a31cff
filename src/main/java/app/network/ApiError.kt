/*
 * Exception carrying a code, a user text and a log text.
 */
package app.network

/**
 * A failed request: the server's own code and message, or one of [ErrorCode] for a failure on the
 * way (network, parsing...).
 */
class ApiError(
    val errCode: Int,
    error: String?,
    errorLog: String? = "",
    val throwable: Throwable? = null
) : Exception(error) {
    val errorMsg: String = error ?: ErrorCode.UNKNOWN.value
    /**
     * A null log text, which the ErrorCode constructor passes when e or its message is null,
     * becomes errorMsg.
     */
    val errorLog: String? = errorLog ?: errorMsg

    constructor(error: ErrorCode, e: Throwable?) : this(error.key, error.value, e?.message, e)
}
