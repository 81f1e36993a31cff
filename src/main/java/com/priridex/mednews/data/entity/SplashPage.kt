/*
 * Holds a single string named start_page, unlike the list in SplashBannerData.
 */
package com.priridex.mednews.data.entity

data class SplashPage(val start_page: String)
