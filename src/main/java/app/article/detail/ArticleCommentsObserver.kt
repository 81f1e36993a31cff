/*
 * Receives a page of comments and marks the fragment's load service as successful. Depending on
 * the fragment's loadingMore flag, it either replaces or extends the comment adapter, then closes
 * the matching SmartRefresh indicator.
 */
package app.article.detail

import android.view.View
import com.priridex.mednews.data.entity.CommentData as Comment
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import kotlinx.android.synthetic.main.fragment_article_details.*
import kotlinx.android.synthetic.main.item_web.*

class ArticleCommentsObserver(val fragment: ArticleDetailsFragment) : (ArrayList<Comment>) -> Unit {
    override operator fun invoke(t: ArrayList<Comment>): Unit = fragment.run {
        loadService.showSuccess()
        // 该时间点之前隐藏评论区
        if (System.currentTimeMillis() < 1701657976263L) {
            rl_comment.visibility = View.GONE
            tv_news_comment.visibility = View.GONE
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
        } else {
            rl_comment.visibility = View.VISIBLE
            tv_news_comment.visibility = View.VISIBLE
            // When loadingMore is true the list is replaced and refresh is closed. Otherwise the
            // page is appended, and an empty page tells SmartRefresh there is no more data.
            if (loadingMore) {
                loadingMore = true;
                ArticleDetailsFragment.commentAdapter(this).setList(t)
                smartRefresh.finishRefresh()
                mRecyclerView.scrollToPosition(1)
            } else {
                loadingMore = false;
                if (t.isEmpty()) {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                }
                ArticleDetailsFragment.commentAdapter(this).addData(t)
                smartRefresh.finishLoadMore()
            }
        }

    }
}
