/*
 * Serves as one listener for upload progress, player events, item clicks, refresh and load-more,
 * where kind picks the fragment handler and target is cast to that fragment's type. Each callback
 * switches on kind on its own, so an instance makes sense only for the callbacks its kind selects;
 * a target of the wrong type throws ClassCastException at the cast.
 */
package app.ui.dispatch

import android.view.View
import app.browse.VideoCollectFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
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
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.qiniu.android.storage.UpProgressHandler
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class LoadMoreCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : ListenerSet.Event<Any?>, OnRefreshListener, OnLoadMoreListener, OnItemClickListener, UpProgressHandler {

    override fun progress(key: String, fraction: Double) {
        // Progress ignores kind, so target must be an UploadFileFragment whenever this runs.
        target as UploadFileFragment
        // The fraction is scaled to a percent and truncated, so 0.456 becomes 45.
        val progress = (fraction * 100).toInt()
        target.popAddUploadTypeBinding.progressBar.progress = progress
    }

    override fun invoke(listener: Any) {
        // other kinds have nothing to deliver
        when (kind) {
            // Kind 1 carries the error itself as target and passes it to the listener's
            // onPlayerError.
            1 -> {
                (listener as Player.EventListener).onPlayerError(target as ExoPlaybackException)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Kinds 11 and 12 route to the exam fragments; every other kind is cast to
        // SearchDocumentFragment.
        when (kind) {
            11 -> (target as AllAnswerPagerFragment).onAllPaperItemClick(adapter, view, position)
            12 -> TestPagerFragment.onItemClick(target as TestPagerFragment, adapter, view, position)
            else -> SearchDocumentFragment.onItemClick(target as SearchDocumentFragment, adapter, view, position)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Kinds 7 and 8 have their own handlers; any other kind is cast to MoreFragment.
        when (kind) {
            7 -> ClinicalPathwayFragment.onLoadMore(target as ClinicalPathwayFragment, refreshLayout)
            8 -> HealthTopicArticleFragment.onLoadMore(target as HealthTopicArticleFragment, refreshLayout)
            else -> MoreFragment.onLoadMore(target as MoreFragment, refreshLayout)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This cast throws if the refresh layout is not a SmartRefreshLayout, even for kind 6.
        val layout = refreshLayout as SmartRefreshLayout
        when (kind) {
            // Kind 6 went to a PagingFragment that is not in the app, so it does nothing; any kind
            // other than 5, 6 or 10 is treated as a MyCommentFragment.
            5 -> VideoCollectFragment.refresh(target as VideoCollectFragment, layout)
            6 -> {}
            10 -> OnlineVisitFragment.onRefresh(target as OnlineVisitFragment, layout)
            else -> MyCommentFragment.onRefresh(target as MyCommentFragment, layout)
        }
    }
}
