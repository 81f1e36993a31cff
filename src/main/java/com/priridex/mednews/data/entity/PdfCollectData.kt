/*
 * Immutable holder of two Int status fields, read by property name.
 */
package com.priridex.mednews.data.entity

data class PdfCollectData(
    val hand_status: Int,
    val post_favorites: Int    //是否收藏
)
