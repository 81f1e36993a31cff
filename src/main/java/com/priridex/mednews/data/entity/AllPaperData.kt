/*
 * Holds one paper's score: accuracy plus answered, right and total topic counts.
 */
package com.priridex.mednews.data.entity

data class AllPaperData(
    val accuracy: Int,
    val answer_num: Int,
    val create_time: Int,
    val id: Int,
    val paper_name: String,
    val right_num: Int,
    val topic_num: Int
)
