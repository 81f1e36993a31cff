package net.zendezo;

import android.support.v4.media.a_2;

public final class FinishRunnable implements Runnable {

    public final a_2 listener;

    public FinishRunnable(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Runs on whichever thread executes this runnable.
        listener.n();
    }
}
