/*
 * Retry handler for the product detail error page: it shows the loading page again and requests
 * the product whose id is in the fragment's arguments; requireArguments throws if there are none.
 */
package app.groupdetail

import com.priridex.mednews.ui.fragment.group.GroupProductDetailFragment
import ext.LoadSirUtils

class ProductRetryAction(
    private val fragment: GroupProductDetailFragment,
) : () -> Unit {
    override fun invoke() {
        LoadSirUtils.showLoading(fragment.loadsir)
        GroupProductDetailFragment.viewModelOf(fragment).getGroupProductDetail(fragment.requireArguments().getInt("id"))
    }
}
