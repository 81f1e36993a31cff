/*
 * Implements a listener that does nothing: every AbsFileProgressCallback callback is overridden
 * with an empty body, so it can be passed wherever a listener is required.
 */
package net.zendezo;

import com.maning.updatelibrary.http.AbsFileProgressCallback;

public final class EmptyDownloadListener extends AbsFileProgressCallback {

    @Override
    public final void onCancle() {

    }

    @Override
    public final void onFailed(String message) {

    }

	@Override
    public final void onSuccess() {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onProgress(long bytesRead, long contentLength) {

    }
}
