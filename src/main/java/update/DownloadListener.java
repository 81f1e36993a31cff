/*
 * Relays the update library's download events to the static ApkInstaller.listener.
 * ApkInstaller.downloading is set true on start and progress and false after success, failure or
 * cancel, and success reports the owning installer's apkPath as the finished file.
 */
package update;

public final class DownloadListener extends com.maning.updatelibrary.http.AbsFileProgressCallback {
    public final ApkInstaller installer;
    public int lastPercent = 0;

    public DownloadListener(ApkInstaller installerRef) {
        super();
        this.installer = installerRef;
    }

    // Download started
    @Override
    public void onStart() {
        ApkInstaller.downloading = true;
        ApkInstaller.DownloadCallback cb = ApkInstaller.listener;
        if (cb != null) {
            cb.onStart();
        }
    }

    // Download progress; reported only when the percentage grows
    @Override
    public void onProgress(long currentLength, long totalLength) {
        ApkInstaller.downloading = true;
        ApkInstaller.DownloadCallback cb = ApkInstaller.listener;
        if (cb != null) {
            // Progress is throttled by whole percent: lastPercent is updated on each call, so a
            // callback fires only when the integer percent rises by at least one; for example, 512
            // of 1000 bytes gives 51, reported only if the last value was 50 or lower.
            int percent = (int) (currentLength * 100 / totalLength);
            if (percent - lastPercent >= 1) {
                cb.onProgress(totalLength, currentLength);
            }
            lastPercent = percent;
        }
    }

    // Download finished
    @Override
    public void onSuccess() {
        ApkInstaller.downloading = false;
        ApkInstaller.DownloadCallback cb = ApkInstaller.listener;
        if (cb != null) {
            cb.onFinish(this.installer.apkPath);
        }
    }

    // Download failed
    @Override
    public void onFailed(String error) {
        ApkInstaller.downloading = false;
        ApkInstaller.DownloadCallback cb = ApkInstaller.listener;
        if (cb != null) {
            new Exception(error);
            cb.onError();
        }
    }

    // Download cancelled
    @Override
    public void onCancle() {
        ApkInstaller.downloading = false;
        ApkInstaller.DownloadCallback cb = ApkInstaller.listener;
        if (cb != null) {
            cb.onCancel();
        }
    }
}
