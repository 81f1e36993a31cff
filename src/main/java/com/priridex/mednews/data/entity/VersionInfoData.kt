package com.priridex.mednews.data.entity

/**
 * 检查最新App版本
 */
data class VersionInfoData(
        val is_newest: Int,
        val url: String
)
