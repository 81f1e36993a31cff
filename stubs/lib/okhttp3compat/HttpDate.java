// Stand-in for the OkHttp 3 internal okhttp3.internal.http.HttpDate that the Qiniu SDK calls; OkHttp 4 has it under
// another name. The build points the SDK's calls here (tools/okhttp4-rules.txt).
package okhttp3compat;

import java.util.Date;

import okhttp3.internal.http.DatesKt;

public final class HttpDate {
    private HttpDate() {}

    /** The date of an HTTP date header, or null when it isn't one. */
    public static Date parse(String value) {
        return DatesKt.toHttpDateOrNull(value);
    }
}
