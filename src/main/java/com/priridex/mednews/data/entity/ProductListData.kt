/*
 * Immutable record of one product entry, with no behavior beyond data-class equality, copying and
 * component accessors.
 */
package com.priridex.mednews.data.entity

data class ProductListData(
    val abstract: String,
    val content: String,
    val create_time: Int,
    val group_id: Int,
    val id: Int,
    val image: String,
    val imgs: String,
    val name: String,
    val status: Int,
    val tag_id: Int,
    val update_time: Int
)
