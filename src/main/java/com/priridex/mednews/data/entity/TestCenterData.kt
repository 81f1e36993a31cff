/*
 * Four read-only Int figures plus an Int id, compared field by field.
 */
package com.priridex.mednews.data.entity

data class TestCenterData(
    val accuracy: Int,
    val answer_num: Int,
    val error_num: Int,
    val id: Int,
    val topic_num: Int
)
