/*
 * Holds a fixed id and name plus an isCheck flag that can change.
 */
package com.priridex.mednews.data.entity

data class ExamTypeData (
    val id: Int,
    val name: String,
    var isCheck:Boolean
)
