/*
 * Pairs an option name with a status that, unlike the name, can change later.
 */
package com.priridex.mednews.data.entity

data class AnswerPaserQuestionsOptionData(
    val name: String,
    var status: Int,
)
