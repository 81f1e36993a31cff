/*
 * Each constant pairs a numeric key with a Chinese user message; ApiError's secondary constructor
 * turns one into an error.
 */
package app.network

/**
 * Codes of failures on the way to the server, and the server's codes for a missing login or
 * qualification.
 */
enum class ErrorCode(val key: Int, val value: String) {
    /**
     * Also used as the message when an ApiError is given none.
     */
    UNKNOWN(1000, "请求失败，请稍后再试"),
    PARSE_ERROR(1001, "解析错误，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),
    SSL_ERROR(1004, "证书出错，请稍后再试"),
    TIMEOUT_ERROR(1006, "网络连接超时，请稍后重试"),
    NO_LOGIN_ERROR(10001, "请先登录"),
    WAIT_QUALIFICATION_ERROR(10002, "资质审核中"),
    NO_QUALIFICATION_ERROR(10003, "请先上传执业资质"),
    NOT_PASS_QUALIFICATION_ERROR(10004, "资质审核未通过");
}
