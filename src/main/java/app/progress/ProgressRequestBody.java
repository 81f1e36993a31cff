/*
 * Request body that forwards to a delegate while counting written bytes through a ProgressSink.
 * contentLength records whether the delegate's length could be read; when it cannot, it returns -1
 * and posts FailureNotifier to the main thread. writeTo stores that length in the shared
 * ProgressInfo before wrapping the sink.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priridex.mednews.data.entity.ProgressInfo;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public final class ProgressRequestBody extends RequestBody {
  @NonNull
  public final ProgressListener listener;
  @NonNull
  public final ProgressInfo info;
  @NonNull
  public final RequestBody delegate;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public boolean contentLengthKnown;

  public ProgressRequestBody(@NonNull RequestBody delegate, @NonNull ProgressInfo info, @NonNull ProgressListener listener) {
    super();
    this.delegate = delegate;
    this.listener = listener;
    this.info = info;
  }

  @Override
  public final long contentLength() {
    try {
      long contentLength = this.delegate.contentLength();
      this.contentLengthKnown = true;
      return contentLength;
    } catch (IOException e) {
      e.printStackTrace();
      this.contentLengthKnown = false;
      // OkHttp treats -1 as an unknown length; the false flag later stops ProgressSink from
      // reporting onProgress.
      this.handler.post(new FailureNotifier(this));
      return -1;
    }
  }

  @Nullable
  @Override
  public final MediaType contentType() {
    return this.delegate.contentType();
  }

  @Override
  public final void writeTo(@NonNull BufferedSink sink) throws IOException {
    // Called here so contentLengthKnown is set before the sink copies it.
    this.info.setContentLength(this.contentLength());

    ProgressSink impl = new ProgressSink(sink, this.info, this.listener, this.contentLengthKnown);
    BufferedSink bufferedSink = Okio.buffer(impl);
    this.delegate.writeTo(bufferedSink);
    // Flushing pushes remaining buffered bytes through ProgressSink.write, so the final count is
    // reported.
    bufferedSink.flush();
  }
}
