/*
 * Quiz result totals: accuracy, right and topic counts, a message and a collection flag.
 */
package com.priridex.mednews.data.entity

data class ScoreData(
    val accuracy: Int,
    val msg: String,
    val right_num: Int,
    val is_collection: Int,
    val topic_num: Int
)
