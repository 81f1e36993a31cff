/*
 * Holds one comment together with its author, target user and replies.
 */
package com.priridex.mednews.data.entity

/**
 * reply_list is declared as List<Any>, so callers must check or cast each element themselves.
 */
data class CommentData(
    val content: String,
    val create_time: Int,
    val format_create_time: String,
    val full_name: String,
    val id: Int,
    val parent_id: Int,
    val reply_list: List<Any>,
    val to_user_id: Int,
    val user: User,
    val user_id: Int
)
