/*
 * Pairs a name with two integer ids, id and resId.
 */
package com.priridex.mednews.data.entity

data class ActionBean(
    val name: String,
    val id: Int,
    val resId: Int
)
