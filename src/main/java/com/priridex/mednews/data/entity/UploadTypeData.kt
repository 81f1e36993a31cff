package com.priridex.mednews.data.entity

/**
 * 上传资料类型
 */
data class UploadTypeData(
        val create_time: Int,
        val create_uid: Int,
        val icon: String,
        val id: Int,
        val name: String,
        val pid: Int,
        val status: Int,
        val value: Int
)
