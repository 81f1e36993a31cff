// Part of the stand-in for the app's backend (stubs/server): health topics and their articles.
package stubserver;

import java.util.Comparator;
import java.util.stream.Collectors;

final class TopicApi implements Api.Area {
    @Override
    public void register(StubServer s) {
        s.api("topic/lists", this::lists);
        s.api("topic/topicArticle", this::articles);
    }

    /** The shown topics (status 1) in their sort order. */
    private Object lists(Req r) {
        r.requireUser();
        return r.store.topics.stream().filter(t -> t.status == 1).sorted(Comparator.comparingInt(t -> t.sort))
                .map(t -> Views.topic(r, t)).collect(Collectors.toList());
    }

    /** A page of one topic's articles, newest first. */
    private Object articles(Req r) {
        r.requireUser();
        return FeedApi.page(r, r.store.topicPosts(r.num("id", 0)));
    }
}
