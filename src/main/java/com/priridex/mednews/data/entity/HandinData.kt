/*
 * Mutable record of fields q, a and r; Serializable lets it travel through Java serialization.
 */
package com.priridex.mednews.data.entity

import java.io.Serializable

data class HandinData(
    var q: Int,
    var a: String,
    var r: Int
) : Serializable
