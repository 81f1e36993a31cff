/*
 * Holds an id, a name and a pid as one immutable value.
 */
package com.priridex.mednews.data.entity

data class Department(
    val id: Int,
    val name: String,
    val pid: Int
)
