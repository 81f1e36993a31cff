/*
 * Record of one document's fields, Serializable for Java serialization; only is_collection can
 * change after construction.
 */
package com.priridex.mednews.data.entity

import java.io.Serializable

data class DocumentListData (
    val abstract: String,
    val department_id: Int,
    val department_name: String,
    val id: Int,
    var is_collection: Int,
    val scope: Int,
    val scope_name: String,
    val title: String,
    val type: Int,
    val url: String,
    val year: String
):Serializable
