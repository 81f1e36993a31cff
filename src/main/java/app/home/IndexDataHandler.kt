/*
 * Shows fetched index data: dismisses the loading dialog and replaces the banner slides with a
 * copy of slide_list; mBanner must already be built.
 */
package app.home

import com.priridex.mednews.data.entity.IndexData
import com.priridex.mednews.data.entity.Slide

class IndexDataHandler(private val fragment: HomeFragment) : (IndexData) -> Unit {
    override fun invoke(indexData: IndexData) {
        fragment.dismissLoading()
        val dmList = arrayListOf<Slide>()
        dmList.addAll(indexData.slide_list)
        fragment.mBanner.refreshData(dmList)
    }

}
