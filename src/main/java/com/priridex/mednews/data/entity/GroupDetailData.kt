/*
 * Immutable detail record for one group: cover, name, post content, integer published_count, share
 * URL, and article, case and video strings.
 */
package com.priridex.mednews.data.entity

data class GroupDetailData(
    val cover: String,
    val id: Int,
    val is_collect: Int,
    val name: String,
    val post_content: String,
    val published_count: Int,
    val share_url: String,
    val article: String,
    val case: String,
    val video: String
)
