/*
 * Wraps a single immutable title string as a data class value.
 */
package com.priridex.mednews.data.entity

data class ExamPagerData (
    val title: String
)
