/*
 * Recommended group with cover, name and counts, where @Parcelize generates the Parcelable code
 * and only is_collect stays mutable.
 */
package com.priridex.mednews.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendGroup(
    val article: Int,
    val case: Int,
    val cover: String,
    val id: Int,
    val name: String,
    val video: Int,
    var is_collect: Int
) : Parcelable
