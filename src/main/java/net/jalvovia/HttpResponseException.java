package net.jalvovia;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Wraps a non-success HTTP response. The message is built only from the code, e.g. 404 gives
 * "Response code: 404".
 */
public final class HttpResponseException extends HttpDataSource.HttpDataSourceException {

    /**
     * 响应码
     */
    public final int responseCode;

    /**
     * 响应头
     */
    public final Map<String, List<String>> headers;

    public HttpResponseException(int responseCode, String message, IOException cause,
                                 Map<String, List<String>> headers, DataSpec responseInfo, byte[] responseData) {
        super("Response code: " + responseCode, cause, responseInfo, 1);
        this.responseCode = responseCode;
        // Stored as given, so later changes to the caller's map are visible here.
        this.headers = headers;
    }

    @Deprecated
    public HttpResponseException(int statusCode, String message,
                                 Map<String, List<String>> headers, DataSpec responseInfo) {
        // Deprecated path with no cause and an empty byte array as response data.
        this(statusCode, message, null, headers, responseInfo, Util.EMPTY_BYTE_ARRAY);
    }

    @Deprecated
    public HttpResponseException(int statusCode, Map<String, List<String>> headers,
                                 DataSpec responseInfo) {
        this(statusCode, null, null, headers, responseInfo, Util.EMPTY_BYTE_ARRAY);
    }
}
