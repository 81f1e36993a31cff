/*
 * Id and name pair whose name alone is shown as text by wheel picker widgets.
 */
package com.priridex.mednews.data.entity

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class ProfessionalListData(
    val id: Int,
    val name: String
) : TextProvider {
    override fun provideText(): String = name
}
