/*
 * Plain value holder for a user's id, login, nickname and avatar fields.
 */
package com.priridex.mednews.data.entity

data class User(
        val avatar: String,
        val avatar_url: String,
        val id: Int,
        val user_login: String,
        val user_nickname: String
)
