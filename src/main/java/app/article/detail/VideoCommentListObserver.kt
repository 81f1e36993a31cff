/*
 * Renders a page of comments on the video details screen and ends the SmartRefreshLayout refresh
 * or load-more animation. Before a fixed millisecond timestamp the comment area is hidden and the
 * data is dropped. After it, canLoadMore chooses between replacing the list, which
 * VideoCommentRefreshObserver sets up before requesting page 1, and appending a further page.
 */
package app.article.detail

import android.view.View
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.ArrayList
import com.priridex.mednews.data.entity.CommentData

class VideoCommentListObserver(
    private val fragment: VideoDetailsFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        val datas = p1 as ArrayList<CommentData>
        // Switched to success before either branch, so the loading state ends even while comments
        // stay hidden.
        fragment.loadsir.showSuccess()

        // 指定时间之前隐藏评论区
        if (System.currentTimeMillis() < 1701657976263) {
            fragment.getCachedView<View>(R.id.rl_comment).setVisibility(View.GONE)
            fragment.getCachedView<View>(R.id.tv_news_comment).setVisibility(View.GONE)

            (fragment.getCachedView<View>(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            (fragment.getCachedView<View>(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
        } else {

            if (fragment.canLoadMore) {

                fragment.canLoadMore = true
                fragment.commentAdapter.setList(datas)

                (fragment.getCachedView<View>(R.id.smartRefresh) as SmartRefreshLayout).finishRefresh()
            } else {
                fragment.canLoadMore = false

                // An empty page marks the footer as having no more data, and the empty list is
                // still appended.
                if (datas.isEmpty()) {
                    (fragment.getCachedView<View>(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
                }

                fragment.commentAdapter.addData(datas)
                (fragment.getCachedView<View>(R.id.smartRefresh) as SmartRefreshLayout).finishLoadMore()
            }
        }
        return Unit
    }
}
