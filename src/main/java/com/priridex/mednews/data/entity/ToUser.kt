/*
 * Read-only user fields: an Int id plus four strings, compared by value.
 */
package com.priridex.mednews.data.entity

data class ToUser(
    val avatar: String,
    val avatar_url: String,
    val id: Int,
    val user_login: String,
    val user_nickname: String
)
