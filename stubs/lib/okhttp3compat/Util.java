// Stand-in for the OkHttp 3 internals (okhttp3.internal.Util) that the Qiniu SDK calls; OkHttp 4 has them under
// other names. The build points the SDK's calls here (tools/okhttp4-rules.txt).
package okhttp3compat;

import java.util.List;

public final class Util {
    private Util() {}

    public static String format(String format, Object... args) {
        return okhttp3.internal.Util.format(format, args);
    }

    public static <T> List<T> immutableList(List<T> list) {
        return okhttp3.internal.Util.toImmutableList(list);
    }
}
