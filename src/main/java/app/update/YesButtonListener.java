/*
 * Click handler for a MessageDialog's yes button: it reports confirmation to the dialog's listener
 * and then closes the dialog.
 */
package app.update;

import android.view.View;

public final class YesButtonListener implements View.OnClickListener {

    public final MessageDialog dialog;

    public YesButtonListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override 
    public final void onClick(View view) {
        MessageDialog messageDialog = this.dialog;
        // If no listener is set, the call is skipped; the dialog is dismissed either way.
        if (messageDialog.yesListener != null) {
            messageDialog.yesListener.onConfirm();
        }
        messageDialog.dismiss();
    }
}
