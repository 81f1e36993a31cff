/*
 * Immutable wrapper holding a single list of strings under hot_search.
 */
package com.priridex.mednews.data.entity

data class HotSearch(
    val hot_search: List<String>
)
