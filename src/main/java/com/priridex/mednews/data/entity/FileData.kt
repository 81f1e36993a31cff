/*
 * Immutable file record holding a name, an integer id, two separate path fields and two URLs.
 */
package com.priridex.mednews.data.entity

data class FileData(
    val file_path: String,
    val filename: String,
    val preview_url: String,
    val url: String,
    val id: Int,
    val filepath: String
)
