/*
 * Mutable file record pairing a title and path with an integer type and group title.
 */
package com.priridex.mednews.data.entity

data class FileTypeData(
    var title: String,
    var file_path: String,
    var type: Int,
    var group_title: String
)
