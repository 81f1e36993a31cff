/*
 * Relays an APK download's callbacks to the static ApkInstaller.listener. It sets
 * ApkInstaller.downloading on start and clears it on success, failure or cancellation. Every relay
 * checks the listener for null first, so a download can run with no listener set.
 */
package update;

import com.maning.updatelibrary.http.AbsFileProgressCallback;

/**
 * Passes the events of the APK download on to the installer's listener (ApkInstaller.listener),
 * and keeps ApkInstaller.downloading while the download runs.
 */
public final class DownloadHandler extends AbsFileProgressCallback {
    /**
     * Its apkPath is the file that onFinish reports when the download succeeds.
     */
    public final ApkInstaller installer;

    public DownloadHandler(ApkInstaller installer) {
        this.installer = installer;
    }

    @Override
    public void onStart() {
        ApkInstaller.downloading = true;
        if (ApkInstaller.listener != null) {
            ApkInstaller.listener.onStart();
        }
    }

    @Override
    public void onProgress(long bytesRead, long contentLength) {
        if (ApkInstaller.listener != null) {
            // The listener gets the total length first, then the bytes read.
            ApkInstaller.listener.onProgress(contentLength, bytesRead);
        }
    }

    @Override
    public void onSuccess() {
        ApkInstaller.downloading = false;
        if (ApkInstaller.listener != null) {
            ApkInstaller.listener.onFinish(installer.apkPath);
        }
    }

    @Override
    public void onFailed(String errorMsg) {
        ApkInstaller.downloading = false;
        if (ApkInstaller.listener != null) {
            ApkInstaller.listener.onError();
        }
    }

    @Override
    public void onCancle() {
        ApkInstaller.downloading = false;
        if (ApkInstaller.listener != null) {
            ApkInstaller.listener.onCancel();
        }
    }
}
