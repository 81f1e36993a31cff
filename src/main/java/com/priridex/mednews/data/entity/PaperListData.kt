/*
 * One paper's id, name, type id, and answer and question counts.
 */
package com.priridex.mednews.data.entity

data class PaperListData(
    val answer_num: Int,       //回答数量
    val exam_type_id: Int,     //类型id
    val id: Int,               //试题id
    val paper_name: String,
    val topic_num: Int         //问题数量
)
