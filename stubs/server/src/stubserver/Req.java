// Part of the stand-in for the app's backend (stubs/server): one parsed request as handlers see it.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Parameters (query string + form body), headers, the caller's session and URL helpers. */
final class Req {
    final StubServer server;
    final String path;
    final byte[] body;
    final Map<String, String> params = new HashMap<>();
    /** "http://host:port" as the client addressed us; absolute URLs are built on it. */
    final String origin;
    private final HttpExchange ex;
    /** Set by the server while the request holds the store lock. */
    Store store;

    Req(StubServer server, HttpExchange ex, String path) throws IOException {
        this.server = server;
        this.ex = ex;
        this.path = path;
        try (InputStream in = ex.getRequestBody()) {
            this.body = in.readAllBytes();
        }
        parseForm(ex.getRequestURI().getRawQuery());
        String type = header("Content-Type").toLowerCase(Locale.ROOT);
        if (type.contains("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8));
        String host = header("Host");
        this.origin = "http://" + (host.matches("[A-Za-z0-9.\\-\\[\\]:]+") ? host : "127.0.0.1:" + server.port());
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** A parameter, "" when absent. */
    String str(String name) {
        return params.getOrDefault(name, "");
    }

    int num(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    int limit() {
        return Math.min(100, Math.max(1, num("limit", 10)));
    }

    /** The XX-Token header; "" for anonymous ("" and "null" both mean no token). */
    String token() {
        String t = header("XX-Token").trim();
        return "null".equals(t) ? "" : t;
    }

    /** The logged-in user, or null when anonymous or the token is unknown. */
    Store.User user() {
        return store.sessionUser(token());
    }

    /** The logged-in user; answers 10001 otherwise. */
    Store.User requireUser() {
        Store.User u = user();
        if (u == null) throw new Api.Fail(Codes.NO_LOGIN, Codes.NO_LOGIN_MSG);
        return u;
    }

    /** The plain-text password from an AES/Base64 form field. */
    String password(String field) {
        return Security.decryptPassword(str(field), server.config.passwordKey);
    }

    /** Absolute URL of a static file name, "" for an empty name. */
    String url(String name) {
        return name == null || name.isEmpty() ? "" : origin + "/static/" + name;
    }
}
