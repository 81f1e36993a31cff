// Part of the stand-in for the app's backend (stubs/server): HTTP plumbing, routing and the envelope.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A running stand-in server: the handle returned by {@link Main#start}. Serves every endpoint under the path of
 * api_base_url and also at "/", case-insensitively, plus generated images under /static/.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";

    final Config config;
    private final Path seedPath;
    private final Map<String, Api.Handler> apis = new HashMap<>();
    private final Map<String, Api.RawHandler> raws = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private Store store;

    StubServer(Config config, Path seedPath) throws IOException {
        this.config = config;
        this.seedPath = seedPath;
        this.store = Store.load(seedPath);
        for (Api.Area area : new Api.Area[] {new StartApi(), new HomeApi(), new AuthApi(), new AccountApi(),
                new SocialApi(), new FeedApi(),
                new GroupApi(),
                new ExamApi(),
                new ContentApi(),
                new UploadApi(),
                new MineApi(),
                new DocumentApi(), new TopicApi(), new SurveyApi()}) area.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), config.port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
    }

    /** The port actually listened on (loopback only). */
    public int port() {
        return http.getAddress().getPort();
    }

    /** api_base_url from the settings file. */
    public String baseUrl() {
        return config.apiBaseUrl;
    }

    /** Stops listening and releases the port. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Drops all state (users, sessions, codes, ...) and reloads the seed. */
    public synchronized void reset() throws IOException {
        store = Store.load(seedPath);
    }

    /** The pending SMS code for a phone (also printed on the console), or null. */
    public synchronized String smsCode(String phone) {
        Store.SmsCode c = store.sms.get(phone);
        return c == null || c.spent ? null : c.code;
    }

    /** The pending captcha text for a captcha_random (also printed on the console), or null. */
    public synchronized String captchaCode(String captchaRandom) {
        Store.Captcha c = store.captchas.get(captchaRandom);
        return c == null ? null : c.code;
    }

    /** The PDF of the document stored under file {@code name}, or null. */
    private synchronized byte[] pdf(String name) {
        return store.documents.stream().filter(d -> name.equalsIgnoreCase(d.file)).findFirst()
                .map(d -> Pdfs.document(d.id, d.pages)).orElse(null);
    }

    /** Makes {@code version} the latest release of a version/info type, as publishing a new build would. */
    public synchronized void publishRelease(int type, String version, String apk) {
        Store.Release release = new Store.Release();
        release.version = version;
        release.apk = apk;
        store.settings.versions.put(String.valueOf(type), release);
    }

    void api(String path, Api.Handler h) {
        apis.put(path.toLowerCase(Locale.ROOT), h);
    }

    void raw(String path, Api.RawHandler h) {
        raws.put(path.toLowerCase(Locale.ROOT), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = route(ex.getRequestURI().getPath());
            if (path.startsWith("static/")) {
                String name = path.substring("static/".length());
                byte[] pdf = name.endsWith(".pdf") ? pdf(name) : null;
                byte[] upload;
                synchronized (this) {
                    upload = store.upload(name);
                }
                if (upload != null) {
                    send(ex, 200, "image/" + AccountApi.imageExtension(upload).replace("jpg", "jpeg"), upload);
                } else if (name.endsWith(".png") && name.indexOf('/') < 0) {
                    send(ex, 200, "image/png", Images.solid(name));
                } else if (pdf != null) {
                    send(ex, 200, "application/pdf", pdf);
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            Api.RawHandler rh = raws.get(path);
            Api.Handler h = apis.get(path);
            Map<String, Object> env;
            if (rh == null && h == null) {
                env = envelope(Codes.FAIL, "接口不存在: " + path, null);
            } else {
                Req req = new Req(this, ex, path);
                try {
                    Object result;
                    synchronized (this) {
                        req.store = store;
                        if (rh != null) {
                            Api.Raw raw = rh.handle(req);
                            send(ex, raw.status, raw.contentType, raw.bytes);
                            return;
                        }
                        result = h.handle(req);
                    }
                    env = result instanceof Api.Ok
                            ? envelope(Codes.OK, ((Api.Ok) result).msg, ((Api.Ok) result).data)
                            : envelope(Codes.OK, "ok", result);
                } catch (Api.Fail f) {
                    env = envelope(f.code, f.getMessage(), null);
                } catch (Exception e) {
                    e.printStackTrace();
                    env = envelope(Codes.FAIL, "服务器内部错误: " + e, null);
                }
            }
            send(ex, 200, JSON, GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            ex.close();
        }
    }

    /** "/api.php/v2_0/Index/start_page" or "/Index/start_page" → "index/start_page". */
    private String route(String rawPath) {
        String p = rawPath == null ? "/" : rawPath.toLowerCase(Locale.ROOT);
        String base = config.basePath.toLowerCase(Locale.ROOT);
        if (p.startsWith(base)) p = p.substring(base.length());
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return Api.obj("code", code, "msg", msg, "data", data);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
