/*
 * Hands out PreviewFactory instances and shows an OK/Cancel confirmation dialog whose two buttons
 * forward to a Callback. Creator.getInstance builds a new object on each call, so getInstance does
 * not return a shared instance.
 */
package app.media;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;

import dialogs.AndroidDialogBehavior;
import kotlin.jvm.internal.Ref;

public final class PreviewFactory {
    public static final Creator FACTORY = new Creator();

    public static PreviewFactory getInstance() {
        return FACTORY.getInstance();
    }

    /**
     * Shows a dialog with the title, the message and OK / Cancel. OK calls onPositive, Cancel
     * onNegative; both then close the dialog, and taps within 500 ms of the last one are ignored.
     */
    public final void showCommonDialog(Context context, String title, String message, Callback callback) {
        // The dialog is held in a mutable reference so the button listeners created below can
        // reach the same dialog object.
        Ref.ObjectRef<MaterialDialog> dialog = new Ref.ObjectRef<>();
        // noAutoDismiss keeps the dialog open after a button tap, which leaves closing to the
        // listeners.
        dialog.element = new MaterialDialog(context, AndroidDialogBehavior.INSTANCE)
                .title(null, title)
                .message(null, message, null)
                .positiveButton(android.R.string.ok, null, null)
                .negativeButton(android.R.string.cancel, null, null)
                .noAutoDismiss();
        dialog.element.show();
        // Listeners are attached after show() and replace the click handling of both action
        // buttons.
        DialogActionExtKt.getActionButton(dialog.element, WhichButton.POSITIVE)
                .setOnClickListener(new ActionDebounceListener(callback, dialog));
        DialogActionExtKt.getActionButton(dialog.element, WhichButton.NEGATIVE)
                .setOnClickListener(new DismissDebounceListener(callback, dialog));
    }

    public interface Callback {
        void onPositive();

        void onNegative();
    }

    public static final class Creator {
        public final PreviewFactory getInstance() {
            return new PreviewFactory();
        }
    }
}
