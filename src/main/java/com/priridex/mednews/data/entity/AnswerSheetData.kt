/*
 * Holds one answer-sheet entry; Serializable lets instances pass through Java object
 * serialization.
 */
package com.priridex.mednews.data.entity

import java.io.Serializable

data class AnswerSheetData(
    val is_answer: Int,
    val is_right: Int,
    val question_id: String,
    val question_number: Int
): Serializable
