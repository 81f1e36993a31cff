/*
 * Handles a pull-to-refresh: sets canLoadMore so VideoCommentListObserver replaces the list
 * instead of appending, then requests comment page 1.
 */
package app.article.detail

import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment

class VideoCommentRefreshObserver(
    private val fragment: VideoDetailsFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        fragment.canLoadMore = true

        fragment.viewModel.getCommentList(
            fragment.requireArguments().getInt("id"),
            fragment.requireArguments().getString("table_name").toString(),
            1
        )

        return Unit
    }
}
