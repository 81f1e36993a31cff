/*
 * Read-only survey fields, with a List of Option entries and Int flags, compared by value.
 */
package com.priridex.mednews.data.entity

data class SurveyDetailData(
    val company: String,
    val content: String,
    val cover: String,
    val id: Int,
    val is_join: Int,
    val option: List<Option>,
    val publish_time: Int,
    val title: String
)
