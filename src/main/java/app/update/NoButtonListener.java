/*
 * Click handler that closes the given MessageDialog without notifying any listener.
 */
package app.update;

import android.view.View;

public final class NoButtonListener implements View.OnClickListener {

    public final MessageDialog dialog;

    public NoButtonListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override 
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
