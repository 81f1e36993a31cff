package update;

import cancel.CancelCallbackImpl;

import result.ResultListener;

/**
 * Turns any activity result into a cancel notice. The result code is ignored.
 */
public final class CancelResultListener implements ResultListener {
    public final ApkInstaller.CancelCallback cancelCallback;

    public CancelResultListener(CancelCallbackImpl cb) {
        this.cancelCallback = cb;
    }

    @Override
    public void onResult(int resultCode) {
        ApkInstaller.CancelCallback cb = this.cancelCallback;
        // A null callback is allowed, and the result is then dropped.
        if (cb != null) {
            cb.onCancel();
        }
    }
}
