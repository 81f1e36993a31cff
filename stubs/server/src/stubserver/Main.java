// Part of the stand-in for the app's backend (stubs/server): command-line entry point and in-process starter.
package stubserver;

import java.io.IOException;
import java.nio.file.Paths;

/** Starts the stand-in server. Usage: {@code java stubserver.Main [backend.properties] [seed.json]}. */
public final class Main {
    public static final String DEFAULT_PROPERTIES = "src/main/assets/backend.properties";
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private Main() {}

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? args[0] : DEFAULT_PROPERTIES,
                args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("[stub] listening on " + server.baseUrl() + " (also at http://127.0.0.1:" + server.port() + "/)");
    }

    /** Starts a server in this JVM with a fresh store loaded from the default seed file. */
    public static StubServer start(String propertiesPath) throws IOException {
        return start(propertiesPath, DEFAULT_SEED);
    }

    /** Starts a server in this JVM with a fresh store loaded from {@code seedPath}. */
    public static StubServer start(String propertiesPath, String seedPath) throws IOException {
        return new StubServer(Config.load(Paths.get(propertiesPath)), Paths.get(seedPath));
    }
}
