/*
 * Puts the fragment's loadsir service back into its loading state without issuing any new request.
 */
package app.article.detail

import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment

class VideoLoadRetryAction(
    private val fragment: VideoDetailsFragment
) : () -> Unit {

    override fun invoke() {
        ext.LoadSirUtils.showLoading(fragment.loadsir)
        return Unit
    }
}
