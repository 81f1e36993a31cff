/*
 * Rebuilds a group fragment's pages from a list of upload entries, one IntegralDetailFragment per
 * entry. It then hands the list to LoadSirUtils.setupPager for the view's ViewPager2 with user
 * input disabled.
 */
package app.mine

import ext.LoadSirUtils
import androidx.viewpager2.widget.ViewPager2
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.ui.fragment.mine.IntegralDetailFragment
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment

class IntegralDetailGroupPagerUpdater(
    private val fragment: IntegralDetailGroupFragment,
) : (ArrayList<UploadFileListData>) -> Unit {

    override fun invoke(data: ArrayList<UploadFileListData>) {
        // Clearing first stops pages from an earlier result from piling up; an empty list leaves
        // no pages.
        fragment.fragments.clear()
        data.forEach {
            val listData = it
            fragment.fragments.add(IntegralDetailFragment.createIntent(listData))
        }
        LoadSirUtils.setupPager(
            fragment.requireView().findViewById<ViewPager2>(R.id.viewpager),
            fragment,
            fragment.fragments,
            isUserInputEnabled = false,
        )
    }
}
