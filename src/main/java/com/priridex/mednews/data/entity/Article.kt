package com.priridex.mednews.data.entity

/**
 * A post as the server sends it: an article (table portal_post), a case (cases), a video
 * (video_manage), a notice, or the privacy texts. Lists pick their layout by show_type.
 */
data class Article(
    val id: Int,
    val table_name: String?,
    val show_type: Int,
    val title: String,
    val content: String,
    val post_title: String,
    val post_excerpt: String,
    val post_content: String,
    val post_source: String?,
    val post_like: Int,
    val post_hits: Int,
    val comment_count: Int,
    val is_like: Int,
    val is_collect: Int,
    val time: String,
    val time_str: String,
    val publish_time: Int,
    val thumbnail: String,
    val url: String,
    val group_name: String,
    val group_img: String,
    val user_id: Int,
    val user_nickname: String,
    val avatar: String,
    val avatar_url: String,
    val video_id: String,
    val video_time: String,
    val collection: String,
    val physique: String,
    val auxiliary: String,
    val privacy_content: String,
    val agreement_settings: String
)
