// Part of the stand-in for the app's backend (stubs/server): the in-memory store, loaded from seed.json.
package stubserver;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
        /** The introduction on the group's page (HTML). */
        String post_content;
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
        /** What favorite/obj_collect was sent with; empty for likes. */
        String title;
        String url;
        String description;
        long create_time;
    }

    /** A comment on one object (post or other table) by one user. */
    static final class Comment {
        int id;
        int user_id;
        int to_user_id;
        String table_name;
        int object_id;
        String content;
        long create_time;
    }

    /** One object a user opened, at the time of the latest opening. */
    static final class Browse {
        int user_id;
        String table_name;
        int object_id;
        long create_time;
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
    List<Comment> comments = new ArrayList<>();
    List<Browse> browses = new ArrayList<>();
    List<Feedback> feedback = new ArrayList<>();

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
        for (Post p : s.posts) p.comment_count = s.commentsOn(p.table_name, p.id).size();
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
        return marked(marks, u, p.table_name, p.id);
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

    // ---- likes, favorites, follows, comments, browse history (shared by the content, home and mine areas) ----

    Post post(String table, int id) {
        return posts.stream().filter(p -> p.id == id && p.table_name.equals(table)).findFirst().orElse(null);
    }

    /** Whether an object that can be liked, collected or commented on exists. */
    boolean exists(String table, int id) {
        if ("document".equals(table)) return document(id) != null;
        return post(table, id) != null;
    }

    static boolean marked(List<Mark> marks, User u, String table, int id) {
        return u != null && marks.stream().anyMatch(m -> m.user_id == u.id && m.object_id == id
                && table.equals(m.table_name));
    }

    static int markCount(List<Mark> marks, String table, int id) {
        return (int) marks.stream().filter(m -> m.object_id == id && table.equals(m.table_name)).count();
    }

    /** Adds the user's mark of the object and returns it, or removes the mark and returns null. */
    static Mark toggle(List<Mark> marks, User u, String table, int id) {
        if (marks.removeIf(m -> m.user_id == u.id && m.object_id == id && table.equals(m.table_name))) return null;
        Mark m = new Mark();
        m.user_id = u.id;
        m.table_name = table;
        m.object_id = id;
        m.create_time = System.currentTimeMillis() / 1000;
        marks.add(m);
        return m;
    }

    List<Integer> followedGroupIds(User u) {
        return follows.stream().filter(f -> f.user_id == u.id).map(f -> f.group_id).collect(Collectors.toList());
    }

    /** Follows the group, or stops following it; true when it is now followed. */
    boolean toggleFollow(User u, Group g) {
        if (follows.removeIf(f -> f.user_id == u.id && f.group_id == g.id)) return false;
        Follow f = new Follow();
        f.user_id = u.id;
        f.group_id = g.id;
        follows.add(f);
        return true;
    }

    /** Posts of one table from the groups the user follows, newest first. */
    List<Post> followedPosts(User u, String table) {
        List<Integer> ids = followedGroupIds(u);
        return newestPosts().stream().filter(p -> table.equals(p.table_name) && ids.contains(p.group_id))
                .collect(Collectors.toList());
    }

    List<Post> newestPosts(String table) {
        return newestPosts().stream().filter(p -> table.equals(p.table_name)).collect(Collectors.toList());
    }

    /** Comments on one object, newest first. */
    List<Comment> commentsOn(String table, int id) {
        return comments.stream().filter(c -> c.object_id == id && table.equals(c.table_name))
                .sorted(Comparator.comparingLong((Comment c) -> c.create_time).thenComparingInt(c -> c.id).reversed())
                .collect(Collectors.toList());
    }

    Comment addComment(User u, int toUserId, String table, int id, String content) {
        Comment c = new Comment();
        c.id = comments.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.user_id = u.id;
        c.to_user_id = toUserId;
        c.table_name = table;
        c.object_id = id;
        c.content = content;
        c.create_time = System.currentTimeMillis() / 1000;
        comments.add(c);
        Post p = post(table, id);
        if (p != null) p.comment_count++;
        return c;
    }

    /** Notes that a logged-in user opened an object; one row per object, at its latest opening. */
    void recordBrowse(User u, String table, int id) {
        if (u == null) return;
        browses.removeIf(b -> b.user_id == u.id && b.object_id == id && table.equals(b.table_name));
        Browse b = new Browse();
        b.user_id = u.id;
        b.table_name = table;
        b.object_id = id;
        b.create_time = System.currentTimeMillis() / 1000;
        browses.add(b);
    }

    // ---- groups' products, search (the home area) ----

    /** A product a group presents; "abstract" is a Java keyword, so its seed key is mapped. */
    static final class Product {
        int id;
        int group_id;
        String name;
        @SerializedName("abstract")
        String summary;
        String content;
        List<String> images = new ArrayList<>();
        int tag_id;
        String tag_name;
        long create_time;
        long update_time;
    }

    /** How often a keyword was searched. */
    static final class Search {
        String keyword;
        int count;
    }

    List<Product> products = new ArrayList<>();
    List<Search> searches = new ArrayList<>();

    Product product(int id) {
        return products.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    List<Product> productsOf(Group g) {
        return products.stream().filter(p -> p.group_id == g.id).sorted(Comparator.comparingInt((Product p) -> p.id))
                .collect(Collectors.toList());
    }

    /** Posts of one table in a group, newest first. */
    List<Post> groupPosts(Group g, String table) {
        return newestPosts(table).stream().filter(p -> p.group_id == g.id).collect(Collectors.toList());
    }

    /** Posts of one table whose title, excerpt or content holds the keyword (case-insensitive), newest first. */
    List<Post> search(String table, String keyword) {
        String k = keyword.toLowerCase(Locale.ROOT);
        return newestPosts(table).stream().filter(p -> Stream.of(p.post_title, p.title,
                p.post_excerpt, p.post_content, p.content).anyMatch(t -> t != null
                && t.toLowerCase(Locale.ROOT).contains(k))).collect(Collectors.toList());
    }

    void countSearch(String keyword) {
        Search s = searches.stream().filter(x -> x.keyword.equals(keyword)).findFirst().orElse(null);
        if (s == null) {
            s = new Search();
            s.keyword = keyword;
            searches.add(s);
        }
        s.count++;
    }

    /** The most searched keywords, most first. */
    List<String> hotSearches(int n) {
        return searches.stream().sorted(Comparator.comparingInt((Search s) -> s.count).reversed())
                .limit(n).map(s -> s.keyword).collect(Collectors.toList());
    }

    // ---- mine area: feedback ----

    /** One message sent from the feedback screen. */
    static final class Feedback {
        int id;
        int user_id;
        String content;
        long create_time;
    }

    void addFeedback(User u, String content) {
        Feedback f = new Feedback();
        f.id = feedback.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        f.user_id = u.id;
        f.content = content;
        f.create_time = System.currentTimeMillis() / 1000;
        feedback.add(f);
    }

    void removeUser(User u) {
        closeSessions(u);
        users.remove(u);
        follows.removeIf(f -> f.user_id == u.id);
        likes.removeIf(m -> m.user_id == u.id);
        favorites.removeIf(m -> m.user_id == u.id);
        messages.removeIf(m -> m.user_id == u.id);
        browses.removeIf(b -> b.user_id == u.id);
        message_reads.removeIf(r -> r.user_id == u.id);
        survey_answers.removeIf(a -> a.user_id == u.id);
        sms.remove(u.mobile);
        qualifications.remove(u.id);
        removeExamRows(u);
    }

    // ---- exams: exam types, papers and their questions from seed.json; attempts, the wrong-question
    // book and collected questions per user ----

    static final class ExamType {
        int id;
        String name;
    }

    static final class Paper {
        int id;
        int exam_type_id;
        /** 1 mock paper (模拟试卷), 2 past paper (历年真题). */
        int paper_type;
        String paper_name;
    }

    static final class Question {
        int id;
        int paper_id;
        /** 1-based position in the paper. */
        int number;
        String title;
        List<String> option = new ArrayList<>();
        /** The right option indices, ascending and comma-joined ("0,2"). */
        String answer;
        /** 1 single choice, 2 multiple choice. */
        int question_type;
        String explain;
    }

    /** One handed-in paper: the user's answer per question id ("" when left out) and the server's marks. */
    static final class Attempt {
        int user_id;
        int paper_id;
        Map<Integer, String> answers = new HashMap<>();
        Map<Integer, Boolean> right = new HashMap<>();
        int right_num;
        long create_time;
    }

    /** A question in a user's wrong-question book or collection; question_id 0 marks a whole collected paper. */
    static final class ExamNote {
        int user_id;
        int paper_id;
        int question_id;

        ExamNote(int userId, int paperId, int questionId) {
            user_id = userId;
            paper_id = paperId;
            question_id = questionId;
        }
    }

    List<ExamType> exam_types = new ArrayList<>();
    List<Paper> papers = new ArrayList<>();
    List<Question> questions = new ArrayList<>();
    List<Attempt> attempts = new ArrayList<>();
    List<ExamNote> wrong_questions = new ArrayList<>();
    List<ExamNote> collected_questions = new ArrayList<>();

    Paper paper(int id) {
        return papers.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    /** A paper's questions in order. */
    List<Question> questionsOf(Paper p) {
        return questions.stream().filter(q -> q.paper_id == p.id).sorted(Comparator.comparingInt(q -> q.number))
                .collect(Collectors.toList());
    }

    /** The user's latest hand-in of a paper, or null. */
    Attempt latestAttempt(User u, Paper p) {
        Attempt latest = null;
        for (Attempt a : attempts) if (a.user_id == u.id && a.paper_id == p.id) latest = a;
        return latest;
    }

    static boolean noted(List<ExamNote> notes, User u, int paperId, int questionId) {
        return notes.stream().anyMatch(n -> n.user_id == u.id && n.paper_id == paperId && n.question_id == questionId);
    }

    void removeExamRows(User u) {
        attempts.removeIf(a -> a.user_id == u.id);
        wrong_questions.removeIf(n -> n.user_id == u.id);
        collected_questions.removeIf(n -> n.user_id == u.id);
    }

    // ---- services: guidelines and pathways, health topics, online visits and surveys ----

    /** A guideline (type 2) or clinical pathway (type 1), with its PDF under /static/. */
    static final class Document {
        int id;
        int type;
        String title;
        String abstract_text;
        String year;
        int department_id;
        int scope;
        String file;
        int pages;
        long publish_time;
    }

    /** A document scope or category (国内指南, 县医院适用, ...). */
    static final class Scope {
        int id;
        String name;
    }

    static final class Topic {
        int id;
        int pid;
        String title;
        String sub_title;
        String remark;
        String color;
        String image;
        String bg_img;
        int sort;
        int status;
        long create_time;
        long update_time;
    }

    /** One post shown under one topic. */
    static final class TopicArticle {
        int topic_id;
        int post_id;
    }

    /** An online visit (type 1, one question: option) or survey (type 2, questions). */
    static final class Survey {
        int id;
        int type;
        String title;
        String company;
        String content;
        String cover;
        long publish_time;
        List<String> option = new ArrayList<>();
        List<SurveyQuestion> questions = new ArrayList<>();
    }

    /** A survey question; question_type 1 takes one option, 2 several. */
    static final class SurveyQuestion {
        int id;
        String question;
        int question_type;
        List<String> option = new ArrayList<>();
    }

    /** A user's answer to a visit or survey, as sent: "2" or "0,2;1". */
    static final class SurveyAnswer {
        int user_id;
        int survey_id;
        String option;
    }

    List<Document> documents = new ArrayList<>();
    List<Scope> scopes = new ArrayList<>();
    List<Topic> topics = new ArrayList<>();
    List<TopicArticle> topic_articles = new ArrayList<>();
    List<Survey> surveys = new ArrayList<>();
    List<SurveyAnswer> survey_answers = new ArrayList<>();

    Document document(int id) {
        return documents.stream().filter(d -> d.id == id).findFirst().orElse(null);
    }

    String scopeName(int id) {
        return scopes.stream().filter(sc -> sc.id == id).map(sc -> sc.name).findFirst().orElse("");
    }

    boolean collected(User u, Document d) {
        return marked(favorites, u, "document", d.id);
    }

    /** The posts of a topic, newest first. */
    List<Post> topicPosts(int topicId) {
        return newestPosts().stream().filter(p -> topic_articles.stream()
                .anyMatch(t -> t.topic_id == topicId && t.post_id == p.id)).collect(Collectors.toList());
    }

    Survey survey(int id, int type) {
        return surveys.stream().filter(v -> v.id == id && v.type == type).findFirst().orElse(null);
    }

    boolean answered(User u, Survey v) {
        return u != null && survey_answers.stream().anyMatch(a -> a.user_id == u.id && a.survey_id == v.id);
    }

    int answerCount(Survey v) {
        return (int) survey_answers.stream().filter(a -> a.survey_id == v.id).count();
    }

    // ---- messages: which user has read which notice; a notice for everyone is read per user ----

    static final class MessageRead {
        int user_id;
        int message_id;
    }

    List<MessageRead> message_reads = new ArrayList<>();

    boolean isRead(User u, Message m) {
        return message_reads.stream().anyMatch(r -> r.user_id == u.id && r.message_id == m.id);
    }

    void markRead(User u, Message m) {
        if (isRead(u, m)) return;
        MessageRead r = new MessageRead();
        r.user_id = u.id;
        r.message_id = m.id;
        message_reads.add(r);
    }

    // ---- uploads and growth value ----

    /** An upload category; value is the growth value an upload of it is worth. */
    static final class UploadType {
        int id;
        String name;
        String icon;
        int pid;
        int value;
        int status;
        long create_time;
    }

    /** One file of an upload batch (upload_count) with its review and the user's decision on its growth value. */
    static final class Upload {
        int id;
        int user_id;
        int upload_count;
        int type;
        String title;
        String group_title;
        String file_path;
        long upload_time;
        /** 1 waiting for review, 2 reviewed. */
        int check_status;
        /** Once reviewed: 1 passed, 2 rejected. */
        int result_status;
        String score;
        long check_time;
        String check_reason;
        /** On a passed upload: 0 not decided, 1 growth value confirmed, 2 cancelled. */
        int is_agree;
    }

    /** A file the form upload received, under its key. */
    static final class StoredObject {
        final int user_id;
        final String name;
        final byte[] bytes;

        StoredObject(int userId, String name, byte[] bytes) {
            this.user_id = userId;
            this.name = name;
            this.bytes = bytes;
        }
    }

    List<UploadType> upload_types = new ArrayList<>();
    List<Upload> uploads = new ArrayList<>();
    /** Form-upload key → file. */
    final transient Map<String, StoredObject> objects = new HashMap<>();

    UploadType uploadType(int id) {
        return upload_types.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    /** 1 waiting for review, 2 rejected, 3 waiting for the user's decision, 4 confirmed, 5 cancelled. */
    static int uploadStatus(Upload u) {
        if (u.check_status != 2) return 1;
        if (u.result_status != 1) return 2;
        return u.is_agree == 1 ? 4 : u.is_agree == 2 ? 5 : 3;
    }

    /** The user's uploads, newest first. */
    List<Upload> uploadsOf(User user) {
        return uploads.stream().filter(u -> u.user_id == user.id)
                .sorted(Comparator.comparingLong((Upload u) -> u.upload_time).thenComparingInt(u -> u.id).reversed())
                .collect(Collectors.toList());
    }

    // ---- account: departments, titles, uploaded images, qualification photos ----

    /** file id → the bytes of an image uploaded by file/uploadimage (served under /static/ by its name). */
    final transient Map<Integer, byte[]> uploadedImages = new HashMap<>();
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
        return uploadedImages.containsKey(fileId);
    }

    /** Keeps an uploaded image as a new file row named upload_<id>.<ext>. */
    FileRow addUpload(String ext, byte[] bytes) {
        FileRow f = new FileRow();
        f.id = files.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        f.name = "upload_" + f.id + "." + ext;
        files.add(f);
        uploadedImages.put(f.id, bytes);
        return f;
    }

    /** The bytes of the uploaded image with this file name, or null. */
    byte[] upload(String name) {
        return files.stream().filter(f -> f.name.equals(name) && uploadedImages.containsKey(f.id))
                .map(f -> uploadedImages.get(f.id)).findFirst().orElse(null);
    }
}
