/*
 * Bridges the update library's activity-result callback to an InstallResultCallback: it logs the
 * code, then a result code of -1 calls onSuccess, any other code calls onFailure, and a null
 * callback leaves only the log.
 */
package update;

import android.content.Intent;
import android.util.Log;

import com.maning.updatelibrary.utils.ActResultRequest;

public final class ActivityResultHandler implements ActResultRequest.Callback {
    public final ApkInstaller.InstallResultCallback resultCallback;

    public ActivityResultHandler(ApkInstaller.InstallResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        ApkInstaller.InstallResultCallback cb;
        ApkInstaller current = ApkInstaller.instance;
        Log.i("d", "onActivityResult:" + resultCode);
        if (resultCode == -1) {
            cb = this.resultCallback;
            if (cb != null) {
                cb.onSuccess();
                return;
            }
            return;
        }
        cb = this.resultCallback;
        if (cb != null) {
            cb.onFailure();
        }
    }
}
