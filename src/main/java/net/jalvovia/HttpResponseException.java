/*
 * Builds an exception for an HTTP error response that keeps the status code and response headers
 * as public fields. The main constructor does the work. The two deprecated ones chain into it with
 * a null cause and Defaults.EMPTY_BYTE_ARRAY as the response data.
 */
package net.jalvovia;

import text.MessageFormatter;
import util.Defaults;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpResponseException extends BaseException {

    /**
     * 响应码
     */
    public final int responseCode;

    /**
     * 响应头
     */
    public final Map<String, List<String>> headers;

    /**
     * The message passed to the superclass is built from the response code, not from the message
     * parameter.
     */
    public HttpResponseException(int responseCode, String message, IOException cause,
                                 Map<String, List<String>> headers, ResponseInfo responseInfo, byte[] responseData) {
        super(MessageFormatter.concat("Response code: ", responseCode), cause, responseInfo, 2004, 1);
        this.responseCode = responseCode;
        this.headers = headers;
    }

    @Deprecated
    public HttpResponseException(int statusCode, String message,
                                 Map<String, List<String>> headers, ResponseInfo responseInfo) {
        // Forwards to the main constructor with no cause.
        this(statusCode, message, null, headers, responseInfo, Defaults.EMPTY_BYTE_ARRAY);
    }

    @Deprecated
    public HttpResponseException(int statusCode, Map<String, List<String>> headers,
                                 ResponseInfo responseInfo) {
        // Forwards with no message and no cause.
        this(statusCode, null, null, headers, responseInfo, Defaults.EMPTY_BYTE_ARRAY);
    }
}
