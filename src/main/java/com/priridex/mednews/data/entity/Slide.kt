/*
 * One slide record with an image, title, url and an object_id value.
 */
package com.priridex.mednews.data.entity

data class Slide(
    val id: Int,
    val image: String,
    val title: String,
    val url: String,
    val object_id: Int
)
