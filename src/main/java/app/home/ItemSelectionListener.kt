package app.home

import app.update.ConfirmDialog

/**
 * Confirm-button listener of the update dialog: holds HomeFragment2, the APK's download url and the
 * dialog, which DownloadClickListener reads when the button is pressed.
 */
class ItemSelectionListener(
    val owner: HomeFragment2,
    val key: String,
    val dialog: ConfirmDialog
) : ConfirmDialog.YesClickListener
