// Part of the stand-in for the app's backend (stubs/server): the Mine tab's lists (collections, likes, browse
// history, my comments) and feedback.
package stubserver;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Api.obj;

final class MineApi implements Api.Area {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(Views.ZONE);

    @Override
    public void register(StubServer s) {
        s.api("favorite/index", r -> marks(r, r.store.favorites));
        s.api("user/like_list", r -> marks(r, r.store.likes));
        s.api("user/browse_record", this::browseRecord);
        s.api("user/comments", this::comments);
        s.api("user/feedback", this::feedback);
    }

    /** The caller's likes or favorites of one table as CollectData, newest first. */
    private static Object marks(Req r, List<Store.Mark> marks) {
        Store.User u = r.requireUser();
        String table = r.str("table_name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Mark m : marks) {
            if (m.user_id != u.id || !table.equals(m.table_name)) continue;
            Store.Post p = r.store.post(table, m.object_id);
            if (p != null) rows.add(collectData(r, u, p, m.create_time, m.title, m.url, m.description));
        }
        return newestPage(r, rows);
    }

    /** The caller's browse history of one table as CollectData, latest opening first. */
    private Object browseRecord(Req r) {
        Store.User u = r.requireUser();
        String table = r.str("table_name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Browse b : r.store.browses) {
            if (b.user_id != u.id || !table.equals(b.table_name)) continue;
            Store.Post p = r.store.post(table, b.object_id);
            if (p != null) rows.add(collectData(r, u, p, b.create_time, null, null, null));
        }
        return newestPage(r, rows);
    }

    private static List<Map<String, Object>> newestPage(Req r, List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingLong((Map<String, Object> m) -> (Long) m.get("create_time")).reversed());
        return Api.page(rows, r.page(), r.limit());
    }

    /** CollectData: the row and, under "articles", the full Article; "time" is the day it was made. */
    private static Map<String, Object> collectData(Req r, Store.User u, Store.Post p, long time, String title,
            String url, String description) {
        Map<String, Object> a = Views.article(r, p, u);
        return obj("articles", a, "create_time", time, "description", Views.s(description), "id", p.id,
                "is_like", a.get("is_like"), "object_id", p.id, "table_name", p.table_name,
                "thumbnail", a.get("thumbnail"), "title", title == null || title.isEmpty() ? headline(p) : title,
                "url", Views.s(url), "user_id", u.id, "time", DAY.format(Instant.ofEpochSecond(time)));
    }

    private static String headline(Store.Post p) {
        return Views.s(Codes.PORTAL_POST.equals(p.table_name) ? p.post_title : p.title);
    }

    /** CommentListData for the caller's comments, newest first, each with the object it is on. */
    private Object comments(Req r) {
        Store.User u = r.requireUser();
        List<Store.Comment> mine = r.store.comments.stream().filter(c -> c.user_id == u.id)
                .sorted(Comparator.comparingLong((Store.Comment c) -> c.create_time).thenComparingInt(c -> c.id)
                        .reversed())
                .collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (Store.Comment c : Api.page(mine, r.page(), r.limit())) {
            Store.Post p = r.store.post(c.table_name, c.object_id);
            Map<String, Object> article = p == null ? Views.blankArticle() : Views.article(r, p, u);
            if (p != null) {
                article.put("title", headline(p));
                if (Views.s(p.content).isEmpty()) article.put("content", Views.s(p.post_excerpt));
            }
            out.add(obj("article", article, "content", Views.s(c.content), "create_time", c.create_time,
                    "delete_time", 0, "dislike_count", 0, "email", "", "floor", 0,
                    "full_name", Views.s(u.user_nickname), "id", c.id, "like_count", 0, "more", "",
                    "object_id", c.object_id, "parent_id", 0, "path", "", "reply_list", new ArrayList<>(),
                    "status", 1, "table_name", c.table_name, "to_user", Views.user(r, r.store.user(c.to_user_id)),
                    "to_user_id", c.to_user_id, "type", 1, "url", "", "user", Views.user(r, u), "user_id", u.id));
        }
        return out;
    }

    private Object feedback(Req r) {
        Store.User u = r.requireUser();
        String content = r.str("content").trim();
        if (content.isEmpty()) throw Api.fail("请输入反馈内容");
        r.store.addFeedback(u, content);
        return Api.ok("提交成功", new ArrayList<>());
    }
}
