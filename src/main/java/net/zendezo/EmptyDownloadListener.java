package net.zendezo;

import android.support.v4.media.a_2;

/**
 * Every override is empty, so events delivered here are dropped.
 */
public final class EmptyDownloadListener extends a_2 {

    @Override
    public final void i() {

    }

    @Override
    public final void j(String message) {

    }

	@Override
    public final void o() {

    }

    @Override
    public final void n() {

    }

    @Override
    public final void m(long bytesRead, long contentLength) {

    }
}
