/*
 * Immutable record holding a list of group ids plus three integer fields.
 */
package com.priridex.mednews.data.entity

data class FollowData(
    val group_ids: List<Int>,
    val hand_status: Int,
    val post_favorites: Int,
    val post_like: Int
)
