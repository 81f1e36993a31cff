/*
 * OkHttp interceptor that wraps each request body in a ProgressRequestBody, tagged with a fresh
 * ProgressInfo holding the URL and the current time, so upload progress reaches the given
 * publisher. Requests without a body proceed unchanged.
 */
package app.progress;

import androidx.annotation.NonNull;

import network.HttpClientConfig.ProgressEventPublisher;

import com.priridex.mednews.data.entity.ProgressInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
  @NonNull
  public final ProgressListener listener;
  public ProgressInterceptor(@NonNull ProgressEventPublisher publisher) {
    listener = publisher;
  }

  @NonNull
  @Override
  public final Response intercept(@NonNull Chain chain) throws IOException {
    Request request = chain.request();
    if (request != null && request.body() != null) {
      Request.Builder builder = request.newBuilder();

      ProgressInfo info = new ProgressInfo();
      info.setUrl(request.url().toString());
      info.setTime(System.currentTimeMillis());

      // Reusing the original method keeps the request the same except for the wrapped body.
      builder.method(request.method(), new ProgressRequestBody(request.body(), info, this.listener));
      request = builder.build();
    }

    return chain.proceed(request);
  }
}
