/*
 * Group record where only is_collect is a var, so it can change in place.
 */
package com.priridex.mednews.data.entity

data class Group(
    val cover: String,
    val id: Int,
    val name: String,
    val url: String,
    val type: String,
    var is_collect: Int,
)
