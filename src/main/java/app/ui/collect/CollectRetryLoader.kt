/*
 * Retry action for the load page: shows loading and re-requests page 1 of the collect list for
 * listType 1 or the like list for listType 2.
 */
package app.ui.collect

import ext.LoadSirUtils

class CollectRetryLoader (private val fragment: CollectFragment) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadSir)
        when(fragment.listType){
            1->{
                fragment.viewModel.getCollectList(fragment.tableName, 1)
            }
            2->{
                fragment.viewModel.getLikeList(fragment.tableName, 1)
            }
        }
    }
}
