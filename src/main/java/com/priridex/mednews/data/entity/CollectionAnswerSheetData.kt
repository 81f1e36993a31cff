/*
 * Holds one answered question from a collected paper, with answer and correctness flags stored as
 * Int values.
 */
package com.priridex.mednews.data.entity

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java object serialization.
 */
data class CollectionAnswerSheetData(
    val exam_type_id: Int,
    val note_type: Int,
    val paper_id: Int,
    val paper_question_index: Int,
    val question_id: Int,
    val is_answer: Int,
    val is_right: Int
): Serializable
