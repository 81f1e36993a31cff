/*
 * Shows the API error's message through the fragment's load-state service.
 */
package app.article.detail

import app.network.ApiError
import ext.showError
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment

class ArticleErrorObserver(val fragment: ArticleDetailsFragment) : (ApiError) -> Unit {
    override operator fun invoke(t: ApiError) {
        fragment.loadService.showError(t.errorMsg)
    }
}
