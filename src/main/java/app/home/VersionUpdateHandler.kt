package app.home

import app.dialog.ConfirmDialog
import com.priridex.mednews.data.entity.VersionInfoData
import app.camera.task.RefreshDispatcher

internal class VersionUpdateHandler(private val owner: HomeFragment2) : (VersionInfoData) -> Unit {
    override fun invoke(data: VersionInfoData) {
        // The dialog is shown only when the version is not the newest and a download link is
        // present.
        if (data.is_newest() == 0 && data.getUrl().length > 0) {
            val link = data.getUrl()
            val cf = ConfirmDialog(owner.mActivity)
            // Both buttons get the dialog so each handler can act on it.
            cf.setYesOnclickListener(ItemSelectionListener(owner, link, cf))
            cf.setNoOnclickListener(
                    RefreshDispatcher(17, cf)
            )
            cf.show()
        }
    }
}
