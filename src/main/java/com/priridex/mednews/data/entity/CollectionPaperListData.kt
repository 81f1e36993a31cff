/*
 * Holds a plain record of one paper in a collection list, with its topic count.
 */
package com.priridex.mednews.data.entity

data class CollectionPaperListData(
    val exam_type_id: Int,
    val paper_id: Int,
    val paper_name: String,
    val topic_num: Int
)
