/*
 * Holds one visit list row, with user_count alongside the fields it shares with VisitDetailData.
 */
package com.priridex.mednews.data.entity

data class VisitListData(
    val company: String,
    val id: Int,
    val `is_join`: Int,
    val publish_time: Int,
    val title: String,
    val user_count: Int
)
