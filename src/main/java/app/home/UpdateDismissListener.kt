package app.home

import app.update.ConfirmDialog
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Cancel-button listener of the update dialog: holds the shared holder of the dialog, which
 * DismissClickListener dismisses when the button is pressed.
 */
class UpdateDismissListener(val ref: ObjectRef<ConfirmDialog>) : ConfirmDialog.NoClickListener
