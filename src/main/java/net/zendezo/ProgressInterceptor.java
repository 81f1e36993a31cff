/*
 * Adds an OkHttp interceptor that lets the request through unchanged and wraps the response body
 * so that reading it reports progress to the listener.
 */
package net.zendezo;

import com.maning.updatelibrary.http.AbsFileProgressCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {

    public final AbsFileProgressCallback listener;

    public ProgressInterceptor(AbsFileProgressCallback listener) {
        this.listener = listener;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // newBuilder copies status, headers and the rest of the response; only the body is
        // replaced.
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}
