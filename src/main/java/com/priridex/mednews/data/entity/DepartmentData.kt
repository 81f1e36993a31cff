/*
 * Id and name pair made Parcelable by Parcelize, so it fits in Bundles.
 */
package com.priridex.mednews.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepartmentData(
    val id: Int,
    val name: String
):Parcelable
