/*
 * Wraps the Article results in a single list field.
 */
package com.priridex.mednews.data.entity

data class SearchData(
    val list: List<Article>
)
