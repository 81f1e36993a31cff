/*
 * One question with its title, option strings, answer text and numeric question type.
 */
package com.priridex.mednews.data.entity

data class QuestionsData(
    val answer: String,
    val id: Int,
    val option: List<String>,
    val question_type: Int,
    val title: String
)
