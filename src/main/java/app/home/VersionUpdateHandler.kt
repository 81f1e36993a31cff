package app.home

import app.update.ConfirmDialog
import com.priridex.mednews.data.entity.VersionInfoData
import kotlin.jvm.internal.Ref.ObjectRef

internal class VersionUpdateHandler(private val owner: HomeFragment2) : (VersionInfoData) -> Unit {
    override fun invoke(data: VersionInfoData) {
        // The dialog is shown only when the version is not the newest and a download link is
        // present.
        if (data.is_newest == 0 && data.url.length > 0) {
            val link = data.url
            val cf = ObjectRef<ConfirmDialog>()
            cf.element = ConfirmDialog(owner.mActivity)
            // Both buttons get the dialog so each handler can act on it.
            cf.element.setYesOnclickListener(ItemSelectionListener(owner, link, cf))
            cf.element.setNoOnclickListener(
                    UpdateDismissListener(cf)
            )
            cf.element.show()
        }
    }
}
