// Part of the stand-in for the app's backend (stubs/server): contributions (uploads), their review and growth value,
// and the cloud storage's form upload (upload tokens ak:sign:<url-safe base64 put policy>, checked here).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Api.obj;

final class UploadApi implements Api.Area {
    private static final String ACCESS_KEY = "mednews-stub";
    private static final String BUCKET = "mednews";
    private static final long TOKEN_SECONDS = 3600;
    /** Signs upload tokens; new at every start, so only this server's tokens pass. */
    private final byte[] secret = Security.token().getBytes(StandardCharsets.UTF_8);

    @Override
    public void register(StubServer s) {
        s.api("upload/get_upload_type", r -> r.store.upload_types.stream().filter(t -> t.status == 1)
                .map(t -> Views.uploadType(r, t)).collect(Collectors.toList()));
        s.api("file/getUpToken", this::upToken);
        s.raw("", this::formUpload);
        s.api("upload/batch_upload", this::batchUpload);
        s.api("upload/my_upload_list2", this::myUploadList);
        s.api("upload/detail", this::detail);
        s.api("upload/is_agree2", this::decide);
        s.api("upload/my_score", this::myScore);
    }

    // ---- the cloud storage ----

    /** An upload token for the caller: access key, signature, and the put policy (bucket, deadline, user). */
    private Object upToken(Req r) throws GeneralSecurityException {
        Store.User u = r.requireUser();
        String policy = StubServer.GSON.toJson(obj("scope", BUCKET,
                "deadline", System.currentTimeMillis() / 1000 + TOKEN_SECONDS, "endUser", String.valueOf(u.id)));
        String encoded = b64(policy.getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    /**
     * The form upload: multipart token, key and file. Stores the file under the key and answers {"key"}; a bad
     * token, a missing part or a taken key answers an HTTP error with {"error"}, as the storage does.
     */
    private Api.Raw formUpload(Req r) throws GeneralSecurityException {
        Map<String, Part> parts = multipart(r);
        Part token = parts.get("token");
        Part key = parts.get("key");
        Part file = parts.get("file");
        if (token == null || key == null || file == null) return error(400, "token, key and file are required");
        String[] t = token.text().split(":");
        if (t.length != 3 || !ACCESS_KEY.equals(t[0])
                || !MessageDigest.isEqual(sign(t[2]).getBytes(StandardCharsets.UTF_8), t[1].getBytes(StandardCharsets.UTF_8))) {
            return error(401, "bad token");
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]),
                StandardCharsets.UTF_8)).getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) return error(401, "token out of date");
        if (!BUCKET.equals(policy.get("scope").getAsString())) return error(401, "bad scope");
        String k = key.text();
        if (r.store.objects.containsKey(k)) return error(614, "file exists");
        r.store.objects.put(k, new Store.StoredObject(policy.get("endUser").getAsInt(), file.filename, file.bytes));
        return json(200, obj("key", k));
    }

    private String sign(String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    private static Api.Raw error(int status, String msg) {
        return json(status, obj("error", msg));
    }

    private static Api.Raw json(int status, Object body) {
        return new Api.Raw(status, "application/json", StubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static final class Part {
        String filename;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

    /** The parts of a multipart/form-data body by name. */
    static Map<String, Part> multipart(Req r) {
        Map<String, Part> parts = new HashMap<>();
        Matcher m = BOUNDARY.matcher(r.header("Content-Type"));
        if (!m.find()) return parts;
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = new byte[r.body.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(r.body, 0, body, 2, r.body.length);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            String head = "";
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split >= 0 && split < next) head = new String(body, start, split - start, StandardCharsets.UTF_8);
            Matcher d = DISPOSITION.matcher(head);
            if (split >= 0 && split < next && d.find()) {
                Part p = new Part();
                p.filename = d.group(2);
                p.bytes = java.util.Arrays.copyOfRange(body, split + 4, next);
                parts.put(d.group(1), p);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- uploads ----

    /** A JSON array of {title, file_path, type, group_title}: one new batch, its files waiting for review. */
    private Object batchUpload(Req r) {
        Store.User u = r.requireUser();
        Store store = r.store;
        JsonElement body;
        try {
            body = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw Api.fail("参数错误");
        }
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) throw Api.fail("请至少选择一个文件");
        JsonArray items = body.getAsJsonArray();
        List<Store.Upload> batch = new ArrayList<>();
        int batchId = store.uploads.stream().mapToInt(x -> x.upload_count).max().orElse(0) + 1;
        int nextId = store.uploads.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Store.Upload up = new Store.Upload();
            up.title = string(item, "title").trim();
            up.group_title = string(item, "group_title").trim();
            up.file_path = string(item, "file_path");
            up.type = item.has("type") ? item.get("type").getAsInt() : 0;
            if (up.title.isEmpty()) throw Api.fail("请输入文件标题");
            if (store.uploadType(up.type) == null) throw Api.fail("请选择上传类型");
            Store.StoredObject file = store.objects.get(up.file_path);
            if (file == null || file.user_id != u.id) throw Api.fail("文件未上传: " + up.file_path);
            up.id = nextId++;
            up.user_id = u.id;
            up.upload_count = batchId;
            up.upload_time = System.currentTimeMillis() / 1000;
            up.check_status = 1;
            up.score = "0";
            batch.add(up);
        }
        store.uploads.addAll(batch);
        return new ArrayList<>();
    }

    private static String string(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The caller's uploads, filtered by type, status, upload time (unix seconds) and id; 0 or "" is no filter. */
    private Object myUploadList(Req r) {
        Store.User u = r.requireUser();
        int type = r.num("type", 0);
        int status = r.num("status", 0);
        long from = seconds(r, "s_time", Long.MIN_VALUE);
        long to = seconds(r, "e_time", Long.MAX_VALUE);
        int id = r.num("id", 0);
        List<Store.Upload> found = r.store.uploadsOf(u).stream()
                .filter(x -> (type == 0 || x.type == type) && (status == 0 || Store.uploadStatus(x) == status)
                        && x.upload_time >= from && x.upload_time <= to && (id == 0 || x.id == id))
                .collect(Collectors.toList());
        return Api.page(found, r.page(), r.limit()).stream().map(x -> Views.upload(r, x)).collect(Collectors.toList());
    }

    private static long seconds(Req r, String name, long none) {
        try {
            return r.str(name).trim().isEmpty() ? none : Long.parseLong(r.str(name).trim());
        } catch (NumberFormatException e) {
            throw Api.fail("时间格式错误");
        }
    }

    /** The files of one of the caller's batches. */
    private Object detail(Req r) {
        Store.User u = r.requireUser();
        int batch = r.num("upload_count", 0);
        List<Store.Upload> rows = batch(r, u, batch);
        if (rows.isEmpty()) throw Api.fail("记录不存在");
        return rows.stream().map(x -> Views.upload(r, x)).collect(Collectors.toList());
    }

    private static List<Store.Upload> batch(Req r, Store.User u, int batch) {
        return r.store.uploadsOf(u).stream().filter(x -> x.upload_count == batch)
                .sorted(java.util.Comparator.comparingInt(x -> x.id)).collect(Collectors.toList());
    }

    /** Type 2 confirms the growth value of a batch's passed files, 3 cancels it; once only. */
    private Object decide(Req r) {
        Store.User u = r.requireUser();
        int type = r.num("type", 0);
        if (type != 2 && type != 3) throw Api.fail("参数错误");
        List<Store.Upload> rows = batch(r, u, r.num("upload_count", 0));
        if (rows.isEmpty()) throw Api.fail("记录不存在");
        List<Store.Upload> open = rows.stream().filter(x -> Store.uploadStatus(x) == 3).collect(Collectors.toList());
        if (open.isEmpty()) throw Api.fail("该成长值已处理");
        for (Store.Upload x : open) x.is_agree = type == 2 ? 1 : 2;
        return new ArrayList<>();
    }

    /** Type 1: the growth value waiting for the caller's decision; 2: the value confirmed. */
    private Object myScore(Req r) {
        Store.User u = r.requireUser();
        int wanted = r.num("type", 1) == 2 ? 4 : 3;
        return r.store.uploadsOf(u).stream().filter(x -> Store.uploadStatus(x) == wanted)
                .mapToInt(x -> score(x.score)).sum();
    }

    private static int score(String s) {
        try {
            return (int) Math.round(Double.parseDouble(s == null ? "0" : s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
