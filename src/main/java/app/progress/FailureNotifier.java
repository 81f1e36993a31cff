/*
 * Posted to the main thread when the delegate's content length cannot be read, reporting the
 * request as finished.
 */
package app.progress;

import androidx.annotation.NonNull;

/**
 * 如果 contentLength 里出错了，就回调一下
 */

public final class FailureNotifier implements Runnable {
  @NonNull
  public final ProgressRequestBody body;

  public FailureNotifier(@NonNull ProgressRequestBody body) {
    super();
    this.body = body;
  }

  @Override
  public final void run() {
    this.body.listener.onFinish(this.body.info);
  }
}
