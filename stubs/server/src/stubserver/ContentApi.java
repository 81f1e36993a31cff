// Part of the stand-in for the app's backend (stubs/server): the detail of one article, case or video.
package stubserver;

final class ContentApi implements Api.Area {
    @Override
    public void register(StubServer s) {
        s.api("article/show", r -> show(r, Codes.PORTAL_POST));
        s.api("cases/show", r -> show(r, Codes.CASES));
        s.api("video/show", r -> show(r, Codes.VIDEO));
    }

    /**
     * The post "id" of one table as an Article, with the caller's like and collect state. Each opening counts a hit
     * and, for a logged-in caller, goes into the browse history.
     */
    private Object show(Req r, String table) {
        Store.Post p = r.store.post(table, r.num("id", 0));
        if (p == null) throw Api.fail("内容不存在");
        Store.User viewer = r.user();
        p.post_hits++;
        r.store.recordBrowse(viewer, table, p.id);
        return Views.article(r, p, viewer);
    }
}
