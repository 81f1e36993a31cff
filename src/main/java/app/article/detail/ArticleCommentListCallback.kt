/*
 * Ignores its argument, sets the fragment's loadingMore flag, then requests comment page 1 for the
 * id and table_name held in the fragment's arguments.
 */
package app.article.detail

import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment

class ArticleCommentListCallback(
    private val fragment: ArticleDetailsFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        fragment.loadingMore = true

        fragment.articleDetailsViewModel.getCommentList(
            fragment.requireArguments().getInt("id"),
            fragment.requireArguments().getString("table_name").toString(),
            1
        )

        return Unit
    }
}
