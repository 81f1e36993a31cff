/*
 * Applies one page of articles to the topic screen, using the fragment's page number to tell a
 * refresh from a load-more. Page 1 replaces the adapter's list, ends the refresh, and sets the
 * empty view and load-more together. Any other page appends to the list and ends the load-more.
 */
package app.home

import android.view.View
import android.widget.LinearLayout
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.fragment.home.HealthTopicFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class HealthTopicLoadHandler(private val fragment: HealthTopicFragment) : (ArrayList<Article>) -> Unit {

    override fun invoke(data: ArrayList<Article>) {
        if (fragment.page == 1) {
            HealthTopicFragment.adapterOf(fragment).setList(data)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
            // An empty first page shows the empty view and turns load-more off; a non-empty one
            // hides the empty view and turns load-more back on.
            if (data.size == 0) {
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(false)
            } else {
                fragment.requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(true)
            }
        } else {
            HealthTopicFragment.adapterOf(fragment).addData(data)
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
        }
    }
}
