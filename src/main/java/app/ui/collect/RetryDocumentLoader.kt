/*
 * Retry action: shows loading and requests page 1 of favorite documents for the fragment's current
 * type.
 */
package app.ui.collect

import ext.LoadSirUtils

class RetryDocumentLoader (private val fragment: FavoriteDocumentFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadSir)
        fragment.viewModel.getFavoriteDocument(fragment.type,1)
    }
}
