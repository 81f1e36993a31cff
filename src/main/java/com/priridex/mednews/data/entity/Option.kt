/*
 * A question with raw option strings plus mutable per-option selection state.
 */
package com.priridex.mednews.data.entity

data class Option(
    val id: Int,
    val object_id: Int,
    val option: List<String>,
    val question: String,
    val question_type: Int,
    var optionData: MutableList<OptionData>
)
