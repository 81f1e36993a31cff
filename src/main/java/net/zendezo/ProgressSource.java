/*
 * Counts the bytes read from the wrapped source and posts a progress update to the main thread
 * after every read.
 */
package net.zendezo;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {

    public long bytesRead = 0;

    public final ProgressResponseBody response;

    public ProgressSource(ProgressResponseBody response, BufferedSource delegate) {
        super(delegate);
        this.response = response;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        // End of stream (-1) adds 0, so the total stays correct; reads of 8192 and then 4000 bytes
        // give 8192 and then 12192.
        bytesRead += read != -1L ? read : 0;
        // A post follows every read, including the final -1. Since bytesRead is read when the post
        // runs, a report may show a later total.
        response.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                response.listener.onProgress(bytesRead, response.body.contentLength());
            }
        });
        return read;
    }
}
