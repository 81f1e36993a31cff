/*
 * Holds one collected entry wrapping an Article with its ids, URL and is_like flag; create_time is
 * an Int, time a String.
 */
package com.priridex.mednews.data.entity

data class CollectData(
    val articles: Article,
    val create_time: Int,
    val description: String,
    val id: Int,
    val is_like: Int,
    val object_id: Int,
    val table_name: String,
    val thumbnail: String,
    val title: String,
    val url: String,
    val user_id: Int,
    val time: String
)
