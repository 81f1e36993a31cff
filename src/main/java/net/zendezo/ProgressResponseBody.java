/*
 * Wraps a ResponseBody, passing through its length and type. Its source is wrapped in a
 * ProgressSource that reads this object's listener, body and mainHandler to post progress while
 * bytes are read.
 */
package net.zendezo;

import android.os.Handler;
import android.os.Looper;
import com.maning.updatelibrary.http.AbsFileProgressCallback;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {

    public final ResponseBody body;

    public final AbsFileProgressCallback listener;

    public BufferedSource bufferedSource;

    /**
     * Each instance creates its own handler on the main looper; ProgressSource posts through it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressResponseBody(ResponseBody body, AbsFileProgressCallback listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public final long contentLength() {
        return body.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return body.contentType();
    }

    @Override
    public final BufferedSource source() {
        // The source is built once and cached, so repeated calls share one stream and one running
        // byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(this, body.source()));
        }
        return bufferedSource;
    }
}
