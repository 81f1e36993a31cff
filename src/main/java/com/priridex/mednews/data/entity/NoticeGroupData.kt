/*
 * Pairs a time string with its articles; both default to empty.
 */
package com.priridex.mednews.data.entity

data class NoticeGroupData(
    var time: String? = "",
    var childData: List<Article>? = listOf()
)
