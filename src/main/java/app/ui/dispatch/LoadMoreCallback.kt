package app.ui.dispatch

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.PictureSelectorActivity
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment
import com.priridex.mednews.ui.fragment.home.HealthTopicArticleFragment
import com.priridex.mednews.ui.fragment.home.MoreFragment
import com.priridex.mednews.ui.fragment.home.OnlineVisitFragment
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment
import com.priridex.mednews.ui.fragment.home.exam.TestPagerFragment
import com.priridex.mednews.ui.fragment.mine.MyCommentFragment
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import com.priridex.mednews.ui.fragment.search.SearchDocumentFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import listing.ListingFragment
import app.ui.dispatch.q_2
import paging.PagingFragment
import w4.k1

/**
 * Each shared callback method uses kind to pick the cast for target, so a kind paired with the
 * wrong target type throws ClassCastException at call time.
 */
class LoadMoreCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : a0.c_2.c_3, y6.o_2.a_2, ba.e_2, BottomNavigationView.b_2, ke.f_2, ke.e_2, q3.d, wd.b0_2 {

    override fun a(completer: a0.c_2.a_2): String {
        val terminationFuture = (target as q_2)
        // The completer is written while holding the lock on a, so code that reads c under the
        // same lock sees it.
        synchronized(terminationFuture.a) { terminationFuture.c = completer }
        return "DeferrableSurface-termination($terminationFuture)"
    }

    override fun b(fraction: Double) {
        target as UploadFileFragment
        // The fraction is expected in 0.0 to 1.0 and is truncated, so 0.456 becomes 45.
        val progress = (fraction * 100).toInt()
        target.popAddUploadTypeBinding.progressBar.progress = progress
    }

    override fun d(list: List<Any?>, hasMore: Boolean) {
        target as PictureSelectorActivity
        // hasMore is stored even when the activity is finishing.
        target.D = hasMore
        if (!target.isFinishing) {
            // An empty page clears the existing items before r(list) runs.
            if (list.size == 0) {
                if (target.Y.w() > 0) {
                    target.Y.m.clear()
                }
            }
            target.Y.r(list)
            target.W.V(0)
            target.W.g0(0)
            target.m()
        }
    }

    override fun invoke(listener: Any?) {
        // other kinds have nothing to deliver
        when (kind) {
            1 -> {
                (listener as k1.b_2).F(target as w4.m_2)
            }
        }
    }

    override fun e(adapter: n3.f_2, view: View, position: Int) {
        when (kind) {
            // Any kind other than 11 or 12 is treated as a SearchDocumentFragment.
            11 -> AllAnswerPagerFragment.onItemClick(target as AllAnswerPagerFragment, adapter, view, position)
            12 -> TestPagerFragment.onItemClick(target as TestPagerFragment, adapter, view, position)
            else -> SearchDocumentFragment.onItemClick(target as SearchDocumentFragment, adapter, view, position)
        }
    }

    override fun f(refreshLayout: he.e_2) {
        when (kind) {
            // Any kind other than 7 or 8 is treated as a MoreFragment.
            7 -> ClinicalPathwayFragment.onRefresh(target as ClinicalPathwayFragment, refreshLayout)
            8 -> HealthTopicArticleFragment.onRefresh(target as HealthTopicArticleFragment, refreshLayout)
            else -> MoreFragment.onRefresh(target as MoreFragment, refreshLayout)
        }
    }

    override fun g(layout: SmartRefreshLayout) {
        when (kind) {
            // Any kind other than 5, 6 or 10 is treated as a MyCommentFragment.
            5 -> ListingFragment.onLoadMore(target as ListingFragment, layout)
            6 -> PagingFragment.onLoadMore(target as PagingFragment, layout)
            10 -> OnlineVisitFragment.onLoadMore(target as OnlineVisitFragment, layout)
            else -> MyCommentFragment.onLoadMore(target as MyCommentFragment, layout)
        }
    }
}
