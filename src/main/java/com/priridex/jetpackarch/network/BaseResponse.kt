/*
 * Lets shared request code test for success and pull out the code, message and data without
 * knowing a response's field names.
 */
package com.priridex.jetpackarch.network

/**
 * The envelope every response comes in; subclasses say how to read success, code, message and data.
 */
abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
