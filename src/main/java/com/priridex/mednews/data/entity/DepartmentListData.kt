/*
 * Immutable record of an id, a name and two image strings.
 */
package com.priridex.mednews.data.entity

data class DepartmentListData(
    val id: Int,
    val name: String,
    val highlightedImg: String,
    val img: String
)
