/*
 * Wraps a listener in a Runnable that calls its onStart when run, so that start can be posted to a
 * Handler.
 */
package net.zendezo;

import com.maning.updatelibrary.http.AbsFileProgressCallback;

public final class FinishRunnable implements Runnable {

    public final AbsFileProgressCallback listener;

    public FinishRunnable(AbsFileProgressCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onStart();
    }
}
