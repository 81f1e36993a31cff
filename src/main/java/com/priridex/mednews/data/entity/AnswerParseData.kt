/*
 * Holds one question with its options, answer, explanation and type; is_right is an Int, while
 * is_collection is a String.
 */
package com.priridex.mednews.data.entity

data class AnswerParseData(
    val answer: String,
    val answer_index: String,
    val explain: String,
    val is_right: Int,
    val option: List<String>,
    val question_type: Int,
    val title: String,
    val is_collection: String,
)
