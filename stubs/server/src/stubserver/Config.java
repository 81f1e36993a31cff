// Part of the stand-in for the app's backend (stubs/server): the settings shared with the app.
package stubserver;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/** Reads backend.properties: api_base_url and password_key. */
final class Config {
    final String apiBaseUrl;
    final int port;
    /** Path part of api_base_url, starting and ending with "/", e.g. "/api.php/v2_0/". */
    final String basePath;
    final String passwordKey;

    private Config(String apiBaseUrl, int port, String basePath, String passwordKey) {
        this.apiBaseUrl = apiBaseUrl;
        this.port = port;
        this.basePath = basePath;
        this.passwordKey = passwordKey;
    }

    static Config load(Path file) throws IOException {
        Properties p = new Properties();
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            p.load(in);
        }
        String url = require(p, "api_base_url", file);
        String key = require(p, "password_key", file);
        URI uri = URI.create(url);
        int port = uri.getPort() > 0 ? uri.getPort() : 80;
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (!path.startsWith("/")) path = "/" + path;
        if (!path.endsWith("/")) path = path + "/";
        return new Config(url, port, path, key);
    }

    private static String require(Properties p, String key, Path file) {
        String v = p.getProperty(key, "").trim();
        if (v.isEmpty()) throw new IllegalArgumentException(key + " missing in " + file);
        return v;
    }
}
