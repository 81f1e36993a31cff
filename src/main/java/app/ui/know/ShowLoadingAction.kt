package app.ui.know

import app.ext.LoadSirUtils

class ShowLoadingAction(private val fragment: ArticleListFragment) : () -> Unit {
    override operator fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
    }
}
