/*
 * Groups a list of articles under a time string; both fields are nullable and mutable.
 */
package com.priridex.mednews.data.entity

data class BrowseData(
    var time: String?,
    var data: List<Article>?
)
