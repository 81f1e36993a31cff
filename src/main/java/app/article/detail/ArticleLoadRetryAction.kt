package app.article.detail

import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment

class ArticleLoadRetryAction(
    private val fragment: ArticleDetailsFragment
) : () -> Unit {

    /**
     * Puts the load service back into its loading state, for example when a retry is triggered.
     */
    override fun invoke() {
        ext.LoadSirUtils.showLoading(fragment.loadService)
        return Unit
    }
}
