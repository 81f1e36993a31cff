/*
 * Static slot for one MaterialDialog; null means no dialog is held.
 */
package app.tabs

import com.afollestad.materialdialogs.MaterialDialog

/**
 * The one loading dialog the screens share while it is shown.
 */
object LoadingDialogHolder {
    var dialog: MaterialDialog? = null
}
