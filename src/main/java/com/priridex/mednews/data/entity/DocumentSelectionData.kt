/*
 * Groups three lists of Department values: department, scope and year.
 */
package com.priridex.mednews.data.entity

data class DocumentSelectionData(
    val department: List<Department>,
    val scope: List<Department>,
    val year: List<Department>
)
