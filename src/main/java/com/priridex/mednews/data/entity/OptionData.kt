/*
 * One option's text with a mutable Int selection flag.
 */
package com.priridex.mednews.data.entity

data class OptionData(
    val option: String,
    var isSelect: Int
)
