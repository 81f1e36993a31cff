// Part of the stand-in for the app's backend (stubs/server): the small vocabulary handlers are written in.
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Handler types, results and failures used by the per-area handler classes. */
final class Api {
    private Api() {}

    /** One area of the API (start pages, home, auth, ...) registering its paths on the server. */
    interface Area {
        void register(StubServer server);
    }

    /** An envelope endpoint: returns the "data" value (or an {@link Ok} to set msg too), or throws {@link Fail}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-envelope endpoint (e.g. an image). */
    interface RawHandler {
        Raw handle(Req r) throws Exception;
    }

    static final class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Thrown by handlers to answer {"code":code,"msg":msg,"data":null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(Codes.FAIL, msg);
    }

    static Ok ok(String msg, Object data) {
        return new Ok(msg, data);
    }

    /** An ordered JSON object from alternating keys and values. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** 1-based page of a list; empty past the end. */
    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (int) Math.min((long) (page - 1) * limit, all.size());
        return all.subList(from, Math.min(from + limit, all.size()));
    }
}
