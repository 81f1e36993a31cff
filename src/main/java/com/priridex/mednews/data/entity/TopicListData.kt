/*
 * Read-only record of thirteen fields, mixing strings and Int values, compared field by field.
 */
package com.priridex.mednews.data.entity

/**
 * create_time and update_time are typed Int, so any value they hold must fit the 32-bit Int range.
 */
data class TopicListData(
    val article_num: Int,
    val bg_img: String,
    val color: String,
    val create_time: Int,
    val id: Int,
    val image: String,
    val pid: Int,
    val remark: String,
    val sort: Int,
    val status: Int,
    val sub_title: String,
    val title: String,
    val update_time: Int
)
