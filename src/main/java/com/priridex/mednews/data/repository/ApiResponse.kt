/*
 * Wraps a server reply of code, message and data so that it fulfils the BaseResponse contract,
 * which reads it only through the overridden getters.
 */
package com.priridex.mednews.data.repository

import com.priridex.jetpackarch.network.BaseResponse

data class ApiResponse<T>(val code: Int, val msg: String, val data: T) :
    BaseResponse<T>() {
    /**
     * A reply counts as successful only when code equals 1; any other value, including 0, is
     * treated as failure.
     */
    override fun isSucces() = code == 1
    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return msg
    }

    override fun getResponseData(): T {
        return data
    }

}
