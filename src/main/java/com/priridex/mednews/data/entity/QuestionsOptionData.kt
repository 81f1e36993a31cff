/*
 * Option name with a mutable checked state and a correctness flag that defaults to true.
 */
package com.priridex.mednews.data.entity

data class QuestionsOptionData (
    var isCheck: Boolean,
    val name: String,
    var is_right: Boolean = true
)
