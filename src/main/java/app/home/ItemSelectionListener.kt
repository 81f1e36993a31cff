package app.home

import app.update.ConfirmDialog
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Confirm-button listener of the update dialog: holds HomeFragment2, the APK's download url and
 * the shared holder of the dialog, which DownloadClickListener reads when the button is pressed.
 */
class ItemSelectionListener(
    val fragment: HomeFragment2,
    val downloadUrl: String,
    val myDialog: ObjectRef<ConfirmDialog>
) : ConfirmDialog.YesClickListener
