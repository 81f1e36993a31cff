/*
 * Adapts the update library's activity-result callback to a CancelCallback: whatever the result
 * code or data, it calls onCancel when a callback was supplied.
 */
package update;

import android.content.Intent;

import com.maning.updatelibrary.utils.ActResultRequest;

public final class CancelResultListener implements ActResultRequest.Callback {
    public final ApkInstaller.CancelCallback cancelCallback;

    public CancelResultListener(ApkInstaller.CancelCallback cb) {
        this.cancelCallback = cb;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        ApkInstaller.CancelCallback cb = this.cancelCallback;
        if (cb != null) {
            cb.onCancel();
        }
    }
}
