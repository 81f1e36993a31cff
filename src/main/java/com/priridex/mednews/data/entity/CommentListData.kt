/*
 * Holds one comment list entry, carrying the commented article, author and recipient objects, like
 * and dislike counts, status and path fields.
 */
package com.priridex.mednews.data.entity

/**
 * Unlike CommentData, create_time is a Long here, and more, url and reply_list elements are typed
 * Any, so consumers must cast them.
 */
data class CommentListData(
    val article: Article,
    val content: String,
    val create_time: Long,
    val delete_time: Int,
    val dislike_count: Int,
    val email: String,
    val floor: Int,
    val full_name: String,
    val id: Int,
    val like_count: Int,
    val more: Any,
    val object_id: Int,
    val parent_id: Int,
    val path: String,
    val reply_list: List<Any>,
    val status: Int,
    val table_name: String,
    val to_user: ToUser,
    val to_user_id: Int,
    val type: Int,
    val url: Any,
    val user: User,
    val user_id: Int
)
