/*
 * Holds one visit's detail fields as received, with is_join and publish_time kept as Int values
 * and option as a list of strings.
 */
package com.priridex.mednews.data.entity

data class VisitDetailData(
    val company: String,
    val content: String,
    val cover: String,
    val id: Int,
    val `is_join`: Int,
    val option: List<String>,
    val publish_time: Int,
    val title: String
)
