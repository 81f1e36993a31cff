/*
 * Holds a fixed title plus isShow and selectIndex integers that can change.
 */
package com.priridex.mednews.data.entity

data class ExamHoriMenuPagerData (
    val title: String,
    var isShow: Int,
    var selectIndex:Int
)
