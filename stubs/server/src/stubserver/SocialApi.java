// Part of the stand-in for the app's backend (stubs/server): likes, favorites, group follows and comments.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.Api.obj;

final class SocialApi implements Api.Area {
    @Override
    public void register(StubServer s) {
        s.api("like/obj_like", this::like);
        s.api("favorite/obj_collect", this::collect);
        s.api("group/group_collect", this::follow);
        s.api("group/group_collect_list", this::followedGroups);
        s.api("group/groups_with_collect_list2", this::groupsByType);
        s.api("comments/comment_list", this::commentList);
        s.api("comments/setComments", this::setComment);
    }

    /** The object named by "id" (or "object_id") and "table_name"; fails when there is none. */
    private static int target(Req r, String idField) {
        String table = r.str("table_name");
        int id = r.num(idField, 0);
        if (!r.store.exists(table, id)) throw Api.fail("内容不存在");
        return id;
    }

    /** FollowData / PdfCollectData in one: the toggled state and the object's counts. */
    private static Map<String, Object> handResult(Req r, Store.User u, boolean on, String table, int id) {
        Store store = r.store;
        Store.Post p = store.post(table, id);
        return obj("group_ids", store.followedGroupIds(u), "hand_status", on ? 1 : 0,
                "post_favorites", Store.markCount(store.favorites, table, id),
                "post_like", p == null ? Store.markCount(store.likes, table, id) : p.post_like);
    }

    private Object like(Req r) {
        Store.User u = r.requireUser();
        String table = r.str("table_name");
        int id = target(r, "id");
        boolean on = Store.toggle(r.store.likes, u, table, id) != null;
        Store.Post p = r.store.post(table, id);
        if (p != null) p.post_like = Math.max(0, p.post_like + (on ? 1 : -1));
        return handResult(r, u, on, table, id);
    }

    private Object collect(Req r) {
        Store.User u = r.requireUser();
        String table = r.str("table_name");
        int id = target(r, "id");
        Store.Mark m = Store.toggle(r.store.favorites, u, table, id);
        boolean on = m != null;
        if (on) {
            m.title = r.str("title");
            m.url = r.str("url");
            m.description = r.str("description");
        }
        return handResult(r, u, on, table, id);
    }

    private Object follow(Req r) {
        Store.User u = r.requireUser();
        Store.Group g = r.store.group(r.num("group_id", 0));
        if (g == null) throw Api.fail("小组不存在");
        boolean on = r.store.toggleFollow(u, g);
        return obj("group_ids", r.store.followedGroupIds(u), "hand_status", on ? 1 : 0,
                "post_favorites", 0, "post_like", 0);
    }

    private Object followedGroups(Req r) {
        Store.User u = r.requireUser();
        List<Object> out = new ArrayList<>();
        for (int id : r.store.followedGroupIds(u)) {
            Store.Group g = r.store.group(id);
            if (g != null) out.add(Views.group(r, g, u));
        }
        return out;
    }

    /** ClassifyData: every group under type1, type2 or type3 by its type, with the caller's follow state. */
    private Object groupsByType(Req r) {
        Store.User u = r.user();
        Map<String, Object> out = obj("type1", new ArrayList<>(), "type2", new ArrayList<>(), "type3", new ArrayList<>());
        for (Store.Group g : r.store.groups) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) out.get("type" + g.type);
            if (list != null) list.add(Views.group(r, g, u));
        }
        return out;
    }

    private Object commentList(Req r) {
        String table = r.str("table_name");
        int id = target(r, "object_id");
        return Api.page(r.store.commentsOn(table, id), r.page(), r.limit()).stream()
                .map(c -> Views.comment(r, c)).collect(Collectors.toList());
    }

    private Object setComment(Req r) {
        Store.User u = r.requireUser();
        String content = r.str("content").trim();
        if (content.isEmpty()) throw Api.fail("评论内容不能为空");
        String table = r.str("table_name");
        int id = target(r, "object_id");
        r.store.addComment(u, r.num("to_user_id", 0), table, id, content);
        return Api.ok("评论成功", new ArrayList<>());
    }
}
