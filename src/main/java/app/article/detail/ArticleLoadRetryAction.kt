package app.article.detail

import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment

class ArticleLoadRetryAction(
    private val fragment: ArticleDetailsFragment
) : () -> Unit {

    /**
     * Puts the load service back into its loading state and asks for the article or case again,
     * for example when a retry is triggered.
     */
    override fun invoke() {
        fragment.initData()
        return Unit
    }
}
