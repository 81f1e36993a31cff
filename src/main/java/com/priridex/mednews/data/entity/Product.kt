/*
 * Immutable product record with tag and group ids and names; image is a list while imgs is one
 * string.
 */
package com.priridex.mednews.data.entity

data class Product(
    val `abstract`: String,
    val content: String,
    val create_time: Int,
    val group_id: Int,
    val group_name: String,
    val id: Int,
    val image: List<String>,
    val imgs: String,
    val name: String,
    val status: Int,
    val tag_id: Int,
    val tag_name: String,
    val update_time: Int
)
