// Part of the stand-in for the app's backend (stubs/server): groups' pages and products, the home's paged feed, search.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Api.obj;

final class GroupApi implements Api.Area {
    private static final int HOT_TERMS = 10;

    @Override
    public void register(StubServer s) {
        s.api("group/detail", r -> Views.groupDetail(r, group(r), r.user()));
        s.api("group/article", r -> FeedApi.page(r, r.store.groupPosts(group(r), Codes.PORTAL_POST)));
        s.api("group/case", r -> FeedApi.page(r, r.store.groupPosts(group(r), Codes.CASES)));
        s.api("group/video", r -> FeedApi.page(r, r.store.groupPosts(group(r), Codes.VIDEO)));
        s.api("group/groupProduct", this::products);
        s.api("group/productDetail", this::productDetail);
        s.api("index/article_recommend", this::articleRecommend);
        s.api("user/hot_search", r -> obj("hot_search", r.store.hotSearches(HOT_TERMS)));
        s.api("portal/search", this::search);
    }

    private static Store.Group group(Req r) {
        Store.Group g = r.store.group(r.num("id", 0));
        if (g == null) throw Api.fail("小组不存在");
        return g;
    }

    private Object products(Req r) {
        return Api.page(r.store.productsOf(group(r)), r.page(), r.limit()).stream()
                .map(p -> Views.productItem(r, p)).collect(Collectors.toList());
    }

    private Object productDetail(Req r) {
        Store.Product p = r.store.product(r.num("id", 0));
        if (p == null) throw Api.fail("产品不存在");
        return Views.product(r, p);
    }

    /** IndexData with only article_list filled: a page of the newest articles, as the home feed lists them. */
    private Object articleRecommend(Req r) {
        return obj("article_list", FeedApi.page(r, r.store.newestPosts(Codes.PORTAL_POST)), "groups", new ArrayList<>(),
                "slide_list", new ArrayList<>(), "recommend_group", new ArrayList<>());
    }

    /**
     * list_type 1, 2, 3: the articles, cases or videos that hold the keyword; other types find nothing. The app asks
     * for each type in turn, so a search is counted once, on the first page of type 1.
     */
    private Object search(Req r) {
        String keyword = r.str("keyword").trim();
        if (keyword.isEmpty()) throw Api.fail("请输入搜索内容");
        int type = r.num("list_type", 0);
        if (type == 1 && r.page() == 1) r.store.countSearch(keyword);
        if (type < 1 || type > Codes.LIST_TYPE_TABLES.length) return new ArrayList<>();
        List<Store.Post> found = r.store.search(Codes.LIST_TYPE_TABLES[type - 1], keyword);
        return FeedApi.page(r, found);
    }
}
