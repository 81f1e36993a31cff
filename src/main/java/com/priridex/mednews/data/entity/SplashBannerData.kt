/*
 * Wraps a list of strings named start_page in a read-only value class.
 */
package com.priridex.mednews.data.entity

data class SplashBannerData(val start_page: List<String>)
