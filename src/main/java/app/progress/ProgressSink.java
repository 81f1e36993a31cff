/*
 * Forwarding sink that adds each written byte count to the shared ProgressInfo and posts
 * onProgress to the main thread, only when the body's content length was known. Its writes arrive
 * through the buffered sink that ProgressRequestBody.writeTo wraps around it.
 */
package app.progress;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.priridex.mednews.data.entity.ProgressInfo;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class ProgressSink extends ForwardingSink {

  @NonNull
  public final ProgressInfo info;
  @NonNull
  public final ProgressListener listener;
  public final boolean contentLengthKnown;

  public final Handler handler = new Handler(Looper.getMainLooper());

  public ProgressSink(@NonNull Sink delegate, @NonNull ProgressInfo info, @NonNull ProgressListener listener, boolean contentLengthKnown) {
    super(delegate);
    this.info = info;
    this.listener = listener;
    this.contentLengthKnown = contentLengthKnown;
  }

  @Override
  public final void write(@NonNull Buffer buffer, long byteCount) throws IOException {
    // Bytes are forwarded first, so a failing write throws before the count grows.
    super.write(buffer, byteCount);
    // 更新写入长度
    info.setCurrentLength(info.getCurrentLength() + byteCount);

    handler.post(new Runnable() {
      @Override
      public final void run() {
        if (contentLengthKnown) {
          listener.onProgress(info);
        }
      }
    });
  }
}
