/*
 * Holds a fixed title and a selectIndex integer that can change.
 */
package com.priridex.mednews.data.entity

data class ExamMenuPagerData (
    val title: String,
    var selectIndex:Int
)
