package app.home

import app.update.ConfirmDialog

/**
 * Cancel-button listener of the update dialog; DismissClickListener closes the dialog when the
 * button is pressed.
 */
class UpdateDismissListener(val dialog: ConfirmDialog) : ConfirmDialog.NoClickListener
