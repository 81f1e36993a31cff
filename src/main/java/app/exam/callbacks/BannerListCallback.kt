/*
 * Copies the received list into a new mutable list and passes it to the ExaminationFragment banner
 * as its slides.
 */
package app.exam.callbacks

import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment

class BannerListCallback(
    private val fragment: ExaminationFragment
) : (List<*>) -> Unit {
    override fun invoke(data: List<*>) {
        val banners: MutableList<Any?> = ArrayList()
        banners.addAll(data)
        fragment.mBanner.refreshData(banners as List<com.priridex.mednews.data.entity.Slide>)
    }
}
