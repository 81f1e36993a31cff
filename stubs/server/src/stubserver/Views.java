// Part of the stand-in for the app's backend (stubs/server): entity JSON shapes, always with every field present.
package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Api.obj;

/** Builds the app's entity shapes (keys = the Kotlin property names). Strings are never null. */
final class Views {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZONE);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZONE);

    private Views() {}

    static String s(String v) {
        return v == null ? "" : v;
    }

    /** An Article with every field at its empty value. */
    static Map<String, Object> blankArticle() {
        return obj("id", 0, "table_name", "", "show_type", 0,
                "post_title", "", "post_excerpt", "", "post_content", "", "post_source", "",
                "post_like", 0, "post_hits", 0, "comment_count", 0, "is_like", 0, "is_collect", 0,
                "time_str", "", "time", "", "publish_time", 0L, "group_name", "", "group_img", "",
                "thumbnail", "", "title", "", "content", "", "collection", "", "physique", "", "auxiliary", "",
                "user_id", 0, "user_nickname", "", "avatar_url", "", "avatar", "", "url", "",
                "video_time", "", "video_id", "", "privacy_content", "", "agreement_settings", "");
    }

    /** An article, case or video, with is_like / is_collect for {@code viewer} (may be null). */
    static Map<String, Object> article(Req r, Store.Post p, Store.User viewer) {
        Store store = r.store;
        Store.Group g = store.group(p.group_id);
        Store.User author = store.user(p.user_id);
        Map<String, Object> a = blankArticle();
        a.put("id", p.id);
        a.put("table_name", s(p.table_name));
        a.put("show_type", p.show_type);
        a.put("post_title", s(p.post_title));
        a.put("post_excerpt", s(p.post_excerpt));
        a.put("post_content", s(p.post_content));
        a.put("post_source", s(p.post_source));
        a.put("post_like", p.post_like);
        a.put("post_hits", p.post_hits);
        a.put("comment_count", p.comment_count);
        a.put("is_like", Store.marked(store.likes, viewer, p) ? 1 : 0);
        a.put("is_collect", Store.marked(store.favorites, viewer, p) ? 1 : 0);
        a.put("time_str", timeStr(p.publish_time));
        a.put("time", FULL.format(Instant.ofEpochSecond(p.publish_time)));
        a.put("publish_time", p.publish_time);
        a.put("group_name", g == null ? "" : s(g.name));
        a.put("group_img", g == null ? "" : r.url(g.cover));
        a.put("thumbnail", r.url(p.thumbnail));
        a.put("title", s(p.title));
        a.put("content", s(p.content));
        a.put("collection", s(p.collection));
        a.put("physique", s(p.physique));
        a.put("auxiliary", s(p.auxiliary));
        a.put("user_id", p.user_id);
        if (author != null) {
            a.put("user_nickname", s(author.user_nickname));
            a.put("avatar", author.avatar == 0 ? "" : String.valueOf(author.avatar));
            a.put("avatar_url", r.url(store.fileName(author.avatar)));
        }
        a.put("video_time", s(p.video_time));
        a.put("video_id", r.url(p.video));
        return a;
    }

    /** A notice in the Article shape (id, title, content, publish_time). */
    static Map<String, Object> notice(Store.Message m) {
        Map<String, Object> a = blankArticle();
        a.put("id", m.id);
        a.put("title", s(m.title));
        a.put("content", s(m.content));
        a.put("publish_time", m.publish_time);
        a.put("time_str", timeStr(m.publish_time));
        a.put("time", FULL.format(Instant.ofEpochSecond(m.publish_time)));
        return a;
    }

    /** A notice as its reader sees it: with is_read, 1 once the reader has opened it. */
    static Map<String, Object> notice(Store.Message m, boolean read) {
        Map<String, Object> a = notice(m);
        a.put("is_read", read ? 1 : 0);
        return a;
    }

    /** User / ToUser: the short form of a user that comments embed. */
    static Map<String, Object> user(Req r, Store.User u) {
        if (u == null) return obj("avatar", "", "avatar_url", "", "id", 0, "user_login", "", "user_nickname", "");
        return obj("avatar", u.avatar == 0 ? "" : String.valueOf(u.avatar),
                "avatar_url", r.url(r.store.fileName(u.avatar)), "id", u.id,
                "user_login", "", "user_nickname", s(u.user_nickname));
    }

    /** CommentData, with its author. */
    static Map<String, Object> comment(Req r, Store.Comment c) {
        Store.User author = r.store.user(c.user_id);
        return obj("content", s(c.content), "create_time", c.create_time,
                "format_create_time", timeStr(c.create_time),
                "full_name", author == null ? "" : s(author.user_nickname), "id", c.id, "parent_id", 0,
                "reply_list", new java.util.ArrayList<>(), "to_user_id", c.to_user_id,
                "user", user(r, author), "user_id", c.user_id);
    }

    static Map<String, Object> userInfo(Req r, Store.User u) {
        Store store = r.store;
        boolean needQualifications = u.check_status == Codes.CHECK_NONE || u.check_status == Codes.CHECK_REJECTED;
        return obj("id", u.id,
                "user_nickname", s(u.user_nickname),
                "avatar", u.avatar == 0 ? "" : String.valueOf(u.avatar),
                "avatar_url", r.url(store.fileName(u.avatar)),
                "sex", u.sex,
                "mobile", s(u.mobile),
                "hospital", s(u.hospital),
                "department_id", u.department_id,
                "department_tag", u.department_tag,
                "professional_id", u.professional_id,
                "user_department", store.departmentName(u.department_id),
                "user_department_tag", store.departmentName(u.department_tag),
                "professional", store.professionalName(u.professional_id),
                "user_follow_count", store.followCount(u),
                "need_pwd", u.need_pwd,
                "need_qualifications", needQualifications ? 1 : 0,
                "check_status", u.check_status);
    }

    static Map<String, Object> slide(Req r, Store.Slide sl) {
        return obj("id", sl.id, "image", r.url(sl.image), "title", s(sl.title), "url", s(sl.url),
                "object_id", sl.object_id);
    }

    static Map<String, Object> group(Req r, Store.Group g, Store.User viewer) {
        return obj("cover", r.url(g.cover), "id", g.id, "name", s(g.name), "url", "", "type", s(g.type),
                "is_collect", r.store.follows(viewer, g) ? 1 : 0);
    }

    static Map<String, Object> recommendGroup(Req r, Store.Group g, Store.User viewer) {
        Store store = r.store;
        return obj("article", store.postCount(g, Codes.PORTAL_POST), "case", store.postCount(g, Codes.CASES),
                "cover", r.url(g.cover), "id", g.id, "name", s(g.name), "video", store.postCount(g, Codes.VIDEO),
                "is_collect", store.follows(viewer, g) ? 1 : 0);
    }

    /** GroupDetailData: the group with its introduction, counts as strings and the caller's follow state. */
    static Map<String, Object> groupDetail(Req r, Store.Group g, Store.User viewer) {
        Store store = r.store;
        int articles = store.postCount(g, Codes.PORTAL_POST);
        int cases = store.postCount(g, Codes.CASES);
        int videos = store.postCount(g, Codes.VIDEO);
        return obj("cover", r.url(g.cover), "id", g.id, "is_collect", store.follows(viewer, g) ? 1 : 0,
                "name", s(g.name), "post_content", s(g.post_content), "published_count", articles + cases + videos,
                "share_url", "", "article", String.valueOf(articles), "case", String.valueOf(cases),
                "video", String.valueOf(videos));
    }

    /** ProductListData: one row of a group's products, its first image as "image". */
    static Map<String, Object> productItem(Req r, Store.Product p) {
        Map<String, Object> m = productFields(r, p);
        m.put("image", p.images.isEmpty() ? "" : r.url(p.images.get(0)));
        return m;
    }

    /** Product: every image as a list, with the group's and tag's names. */
    static Map<String, Object> product(Req r, Store.Product p) {
        Map<String, Object> m = productFields(r, p);
        Store.Group g = r.store.group(p.group_id);
        m.put("group_name", g == null ? "" : s(g.name));
        m.put("image", p.images.stream().map(r::url).collect(Collectors.toList()));
        m.put("tag_name", s(p.tag_name));
        return m;
    }

    private static Map<String, Object> productFields(Req r, Store.Product p) {
        return obj("abstract", s(p.summary), "content", s(p.content), "create_time", p.create_time,
                "group_id", p.group_id, "id", p.id,
                "imgs", p.images.stream().map(r::url).collect(Collectors.joining(",")), "name", s(p.name),
                "status", 1, "tag_id", p.tag_id, "update_time", p.update_time);
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", or the date. */
    static String timeStr(long epochSeconds) {
        long ago = System.currentTimeMillis() / 1000 - epochSeconds;
        if (ago < 60) return "刚刚";
        if (ago < 3600) return ago / 60 + "分钟前";
        if (ago < 86400) return ago / 3600 + "小时前";
        if (ago < 30 * 86400) return ago / 86400 + "天前";
        return DAY.format(Instant.ofEpochSecond(epochSeconds));
    }

    // ---- services ----

    /** DocumentListData, with is_collection for {@code viewer} (may be null) and the PDF's URL. */
    static Map<String, Object> document(Req r, Store.Document d, Store.User viewer) {
        Store store = r.store;
        return obj("abstract", s(d.abstract_text), "department_id", d.department_id,
                "department_name", store.departmentName(d.department_id), "id", d.id,
                "is_collection", store.collected(viewer, d) ? 1 : 0, "scope", d.scope,
                "scope_name", store.scopeName(d.scope), "title", s(d.title), "type", d.type, "url", r.url(d.file),
                "year", s(d.year));
    }

    /** TopicListData, with article_num counted from the topic's articles. */
    static Map<String, Object> topic(Req r, Store.Topic t) {
        return obj("article_num", r.store.topicPosts(t.id).size(), "bg_img", r.url(t.bg_img), "color", s(t.color),
                "create_time", t.create_time, "id", t.id, "image", r.url(t.image), "pid", t.pid,
                "remark", s(t.remark), "sort", t.sort, "status", t.status, "sub_title", s(t.sub_title),
                "title", s(t.title), "update_time", t.update_time);
    }

    /** VisitListData: one visit or survey row, is_join for {@code viewer}. */
    static Map<String, Object> visitRow(Req r, Store.Survey v, Store.User viewer) {
        return obj("company", s(v.company), "id", v.id, "is_join", r.store.answered(viewer, v) ? 1 : 0,
                "publish_time", v.publish_time, "title", s(v.title), "user_count", r.store.answerCount(v));
    }

    // ---- uploads and growth value ----

    /** UploadTypeData. */
    static Map<String, Object> uploadType(Req r, Store.UploadType t) {
        return obj("create_time", t.create_time, "create_uid", 0, "icon", r.url(t.icon), "id", t.id,
                "name", s(t.name), "pid", t.pid, "status", t.status, "value", t.value);
    }

    /** UploadFileListData: real_score is the growth value it gives, the reviewed score unless rejected or cancelled. */
    static Map<String, Object> upload(Req r, Store.Upload u) {
        int status = Store.uploadStatus(u);
        return obj("asset_id", 0, "check_status", u.check_status, "result_status", u.result_status,
                "title", s(u.title), "group_title", s(u.group_title), "type", u.type,
                "upload_time_str", FULL.format(Instant.ofEpochSecond(u.upload_time)),
                "url", "", "status", status, "score", u.score == null ? "0" : u.score,
                "real_score", status == 3 || status == 4 ? s(u.score) : "0", "is_agree", u.is_agree, "id", u.id,
                "check_time_str", u.check_time == 0 ? "" : FULL.format(Instant.ofEpochSecond(u.check_time)),
                "check_reason", s(u.check_reason), "upload_count", u.upload_count, "group_status", status);
    }
}
