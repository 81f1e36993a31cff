/*
 * Shows a ConfirmDialog for HomeFragment2 only when is_newest is 0 and the url is non-empty. The
 * yes listener receives the fragment, that url and the dialog; the no listener receives the
 * dialog.
 */
package app.home

import app.update.ConfirmDialog
import com.priridex.mednews.data.entity.VersionInfoData

internal class VersionUpdateHandler(private val owner: HomeFragment2) : (VersionInfoData) -> Unit {
    override fun invoke(data: VersionInfoData) {
        if (data.is_newest == 0 && data.url.length > 0) {
            val link = data.url
            val cf = ConfirmDialog(owner.mActivity)
            cf.setYesOnclickListener(ItemSelectionListener(owner, link, cf))
            cf.setNoOnclickListener(
                    UpdateDismissListener(cf)
            )
            cf.show()
        }
    }
}
