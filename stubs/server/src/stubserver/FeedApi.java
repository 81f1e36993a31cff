// Part of the stand-in for the app's backend (stubs/server): the newest content and the followed groups' content.
package stubserver;

import java.util.List;
import java.util.stream.Collectors;

final class FeedApi implements Api.Area {
    @Override
    public void register(StubServer s) {
        s.api("article/new_article", r -> page(r, r.store.newestPosts(Codes.PORTAL_POST)));
        s.api("cases/caselist", r -> page(r, r.store.newestPosts(Codes.CASES)));
        s.api("video/videolist", r -> page(r, r.store.newestPosts(Codes.VIDEO)));
        s.api("article/groups_article", r -> page(r, r.store.followedPosts(r.requireUser(), Codes.PORTAL_POST)));
        s.api("group/collect_acv_lists", this::followedContent);
    }

    /** list_type 1, 2, 3: the articles, cases or videos of the groups the caller follows. */
    private Object followedContent(Req r) {
        Store.User u = r.requireUser();
        int type = r.num("list_type", 1);
        if (type < 1 || type > Codes.LIST_TYPE_TABLES.length) throw Api.fail("list_type 无效");
        return page(r, r.store.followedPosts(u, Codes.LIST_TYPE_TABLES[type - 1]));
    }

    /** One page of posts as Articles, with the caller's like and collect state. */
    static Object page(Req r, List<Store.Post> posts) {
        Store.User viewer = r.user();
        return Api.page(posts, r.page(), r.limit()).stream()
                .map(p -> Views.article(r, p, viewer)).collect(Collectors.toList());
    }
}
