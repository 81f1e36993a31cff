// Stand-in for MNUpdateAPK (com.maning.updatelibrary), written from the app's calls.
package com.maning.updatelibrary.http;

/** Events of one file download. */
public abstract class AbsFileProgressCallback {
    public abstract void onStart();

    public abstract void onProgress(long bytesRead, long contentLength);

    public abstract void onSuccess();

    public abstract void onFailed(String errorMsg);

    public abstract void onCancle();
}
