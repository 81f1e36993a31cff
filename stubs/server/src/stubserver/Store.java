// Part of the stand-in for the app's backend (stubs/server): the in-memory store, loaded from seed.json.
package stubserver;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * All server state. The table fields are filled by Gson from seed.json (same key names); the transient maps hold
 * sessions and pending codes. Access is serialised by the server, so nothing here is synchronised.
 */
final class Store {
    static final class Settings {
        String privacy_content;
        String agreement_settings;
        String upload_agreement;
        /** Latest release per version/info "type" (the app sends 2 for Android). */
        Map<String, Release> versions = new HashMap<>();
    }

    static final class Release {
        String version;
        String apk;
    }

    static final class User {
        int id;
        String mobile;
        String user_nickname;
        /** Plain-text password, only in seed.json; replaced by pass_hash on load. */
        String password;
        String pass_hash;
        int sex;
        int avatar;
        String hospital;
        int department_id;
        int department_tag;
        int professional_id;
        int need_pwd;
        int check_status;
    }

    static final class FileRow {
        int id;
        String name;
    }

    static final class Department {
        int id;
        String name;
        int pid;
    }

    static final class Professional {
        int id;
        String name;
    }

    static final class Group {
        int id;
        String name;
        String cover;
        String type;
        int recommend;
    }

    static final class Follow {
        int user_id;
        int group_id;
    }

    static final class Post {
        int id;
        String table_name;
        int show_type;
        int group_id;
        int user_id;
        String post_title;
        String post_excerpt;
        String post_content;
        String post_source;
        String title;
        String content;
        String collection;
        String physique;
        String auxiliary;
        String thumbnail;
        String video;
        String video_time;
        long publish_time;
        int post_hits;
        int post_like;
        int comment_count;
    }

    /** A like or favorite of one object by one user. */
    static final class Mark {
        int user_id;
        String table_name;
        int object_id;
    }

    static final class Slide {
        int id;
        int slide_id;
        String image;
        String title;
        String url;
        int object_id;
    }

    static final class Message {
        int id;
        /** 0 = a notice for everyone. */
        int user_id;
        String title;
        String content;
        long publish_time;
    }

    static final class SmsCode {
        final String code;
        final long sentAt;
        final long expiresAt;
        int attempts;
        /** Used or given up; kept until replaced so the resend limit still applies. */
        boolean spent;

        SmsCode(String code, long sentAt, long expiresAt) {
            this.code = code;
            this.sentAt = sentAt;
            this.expiresAt = expiresAt;
        }
    }

    static final class Captcha {
        final String code;
        final long expiresAt;

        Captcha(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    Settings settings = new Settings();
    List<User> users = new ArrayList<>();
    List<FileRow> files = new ArrayList<>();
    List<Department> departments = new ArrayList<>();
    List<Professional> professionals = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Follow> follows = new ArrayList<>();
    List<Post> posts = new ArrayList<>();
    List<Mark> likes = new ArrayList<>();
    List<Mark> favorites = new ArrayList<>();
    List<Slide> slides = new ArrayList<>();
    List<Message> messages = new ArrayList<>();

    /** token → user id. */
    final transient Map<String, Integer> sessions = new HashMap<>();
    /** phone → pending SMS code. */
    final transient Map<String, SmsCode> sms = new HashMap<>();
    /** captcha_random → pending captcha. */
    final transient Map<String, Captcha> captchas = new HashMap<>();

    static Store load(Path seed) throws IOException {
        Store s;
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            s = StubServer.GSON.fromJson(in, Store.class);
        }
        for (User u : s.users) {
            if (u.password != null && !u.password.isEmpty()) u.pass_hash = Security.hash(u.password);
            u.password = null;
        }
        return s;
    }

    // ---- lookups ----

    User user(int id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    User userByMobile(String mobile) {
        return users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    User sessionUser(String token) {
        Integer id = token == null || token.isEmpty() ? null : sessions.get(token);
        return id == null ? null : user(id);
    }

    int nextUserId() {
        return users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
    }

    String openSession(User u) {
        String token = Security.token();
        sessions.put(token, u.id);
        return token;
    }

    void closeSessions(User u) {
        sessions.values().removeIf(id -> id == u.id);
    }

    Group group(int id) {
        return groups.stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    String departmentName(int id) {
        return departments.stream().filter(d -> d.id == id).map(d -> d.name).findFirst().orElse("");
    }

    String professionalName(int id) {
        return professionals.stream().filter(p -> p.id == id).map(p -> p.name).findFirst().orElse("");
    }

    String fileName(int id) {
        return files.stream().filter(f -> f.id == id).map(f -> f.name).findFirst().orElse("");
    }

    boolean follows(User u, Group g) {
        return u != null && follows.stream().anyMatch(f -> f.user_id == u.id && f.group_id == g.id);
    }

    int followCount(User u) {
        return (int) follows.stream().filter(f -> f.user_id == u.id).count();
    }

    static boolean marked(List<Mark> marks, User u, Post p) {
        return u != null && marks.stream().anyMatch(m -> m.user_id == u.id && m.object_id == p.id
                && p.table_name.equals(m.table_name));
    }

    /** All posts, newest first. */
    List<Post> newestPosts() {
        return posts.stream().sorted(Comparator.comparingLong((Post p) -> p.publish_time).reversed())
                .collect(Collectors.toList());
    }

    int postCount(Group g, String table) {
        return (int) posts.stream().filter(p -> p.group_id == g.id && table.equals(p.table_name)).count();
    }

    List<Slide> slides(int slideId) {
        return slides.stream().filter(s -> s.slide_id == slideId).collect(Collectors.toList());
    }

    /** Notices visible to a user, newest first. */
    List<Message> messagesFor(User u) {
        return messages.stream().filter(m -> m.user_id == 0 || m.user_id == u.id)
                .sorted(Comparator.comparingLong((Message m) -> m.publish_time).reversed())
                .collect(Collectors.toList());
    }

    void removeUser(User u) {
        closeSessions(u);
        users.remove(u);
        follows.removeIf(f -> f.user_id == u.id);
        likes.removeIf(m -> m.user_id == u.id);
        favorites.removeIf(m -> m.user_id == u.id);
        messages.removeIf(m -> m.user_id == u.id);
        sms.remove(u.mobile);
        qualifications.remove(u.id);
    }

    // ---- account (issue 7): departments, titles, uploaded images, qualification photos ----

    /** file id → the bytes of an image uploaded by file/uploadimage (served under /static/ by its name). */
    final transient Map<Integer, byte[]> uploads = new HashMap<>();
    /** user id → the file ids of the qualification photos, front and back. */
    final transient Map<Integer, int[]> qualifications = new HashMap<>();

    Department department(int id) {
        return departments.stream().filter(d -> d.id == id).findFirst().orElse(null);
    }

    List<Department> departmentsUnder(int pid) {
        return departments.stream().filter(d -> d.pid == pid).collect(Collectors.toList());
    }

    Professional professional(int id) {
        return professionals.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    FileRow file(int id) {
        return files.stream().filter(f -> f.id == id).findFirst().orElse(null);
    }

    boolean isUpload(int fileId) {
        return uploads.containsKey(fileId);
    }

    /** Keeps an uploaded image as a new file row named upload_<id>.<ext>. */
    FileRow addUpload(String ext, byte[] bytes) {
        FileRow f = new FileRow();
        f.id = files.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        f.name = "upload_" + f.id + "." + ext;
        files.add(f);
        uploads.put(f.id, bytes);
        return f;
    }

    /** The bytes of the uploaded image with this file name, or null. */
    byte[] upload(String name) {
        return files.stream().filter(f -> f.name.equals(name) && uploads.containsKey(f.id))
                .map(f -> uploads.get(f.id)).findFirst().orElse(null);
    }
}
