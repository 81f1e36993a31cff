// Part of the stand-in for the app's backend (stubs/server): home page, user centre and notices.
package stubserver;

import java.util.stream.Collectors;

import static stubserver.Api.obj;

final class HomeApi implements Api.Area {
    private static final int HOME_ARTICLES = 10;

    @Override
    public void register(StubServer s) {
        s.api("index/index", this::index);
        s.api("user/center", r -> Views.userInfo(r, r.requireUser()));
        s.api("user/message_list", this::messageList);
        s.api("user/message_info", this::messageInfo);
    }

    /**
     * IndexData for the caller (token, else the "id" parameter, else anonymous). 10001 only when a token is sent
     * but unknown, so the app can clear its session and retry anonymously.
     */
    private Object index(Req r) {
        Store store = r.store;
        Store.User viewer = r.user();
        if (viewer == null && !r.token().isEmpty()) throw new Api.Fail(Codes.NO_LOGIN, Codes.NO_LOGIN_MSG);
        if (viewer == null) viewer = store.user(r.num("id", 0));
        Store.User v = viewer;
        return obj(
                "article_list", store.newestPosts(Codes.PORTAL_POST).stream().limit(HOME_ARTICLES)
                        .map(p -> Views.article(r, p, v)).collect(Collectors.toList()),
                "groups", store.groups.stream().map(g -> Views.group(r, g, v)).collect(Collectors.toList()),
                "slide_list", store.slides(Codes.SLIDE_HOME).stream()
                        .map(sl -> Views.slide(r, sl)).collect(Collectors.toList()),
                "recommend_group", store.groups.stream().filter(g -> g.recommend == 1)
                        .map(g -> Views.recommendGroup(r, g, v)).collect(Collectors.toList()));
    }

    /** One page of the caller's notices, newest first, each with its read state for the caller. */
    private Object messageList(Req r) {
        Store.User u = r.requireUser();
        return Api.page(r.store.messagesFor(u), r.page(), r.limit()).stream()
                .map(m -> Views.notice(m, r.store.isRead(u, m))).collect(Collectors.toList());
    }

    /** One of the caller's notices; opening it marks it read. */
    private Object messageInfo(Req r) {
        Store.User u = r.requireUser();
        int id = r.num("msg_id", 0);
        Store.Message m = r.store.messagesFor(u).stream().filter(x -> x.id == id).findFirst()
                .orElseThrow(() -> Api.fail("消息不存在"));
        r.store.markRead(u, m);
        return Views.notice(m, true);
    }
}
