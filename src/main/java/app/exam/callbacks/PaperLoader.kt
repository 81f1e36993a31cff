/*
 * Reloads the paper list from its first page: it shows the loading view, resets pageNum to 1 and
 * asks the view model for that page of the fragment's exam id and list type.
 */
package app.exam.callbacks

import com.priridex.mednews.ui.fragment.home.exam.TestPagerFragment
import ext.LoadSirUtils

class PaperLoader(private val fragment: TestPagerFragment) : () -> Unit {
    override operator fun invoke() {
        val host = fragment
        LoadSirUtils.showLoading(host.loadsir)
        host.pageNum = 1
        val viewModel = TestPagerFragment.viewModelOf(host)
        val page = host.pageNum
        val id = host.examId
        viewModel.getPaperList(page, id, host.listType)
    }
}
