// Part of the stand-in for the app's backend (stubs/server): guidelines and clinical pathways (PDF documents).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Api.obj;

final class DocumentApi implements Api.Area {
    /** The entry every filter list starts with; its id ("0") means any. */
    static final String ANY = "不限";

    @Override
    public void register(StubServer s) {
        s.api("document/documentSelectionData", this::selectionData);
        s.api("document/listsApi", this::list);
        s.api("document/favoriteDocument", this::favorites);
    }

    /** DocumentSelectionData: the departments, scopes and years present among the documents of that type. */
    private Object selectionData(Req r) {
        Store store = r.store;
        List<Store.Document> docs = ofType(store, r.num("type", 0));
        List<Map<String, Object>> departments = withAny();
        store.departments.stream().filter(d -> docs.stream().anyMatch(doc -> doc.department_id == d.id))
                .forEach(d -> departments.add(obj("id", d.id, "name", d.name, "pid", d.pid)));
        List<Map<String, Object>> scopes = withAny();
        store.scopes.stream().filter(sc -> docs.stream().anyMatch(doc -> doc.scope == sc.id))
                .forEach(sc -> scopes.add(obj("id", sc.id, "name", sc.name, "pid", 0)));
        List<Map<String, Object>> years = withAny();
        new TreeSet<>(docs.stream().map(doc -> doc.year).collect(Collectors.toList())).descendingSet()
                .forEach(y -> years.add(obj("id", Integer.parseInt(y), "name", y, "pid", 0)));
        return obj("department", departments, "scope", scopes, "year", years);
    }

    private static List<Map<String, Object>> withAny() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(obj("id", 0, "name", ANY, "pid", 0));
        return list;
    }

    /** A page of documents of a type, filtered by title, year, department and scope ("" or "0" = any). */
    private Object list(Req r) {
        Store store = r.store;
        Store.User viewer = r.user();
        String title = r.str("title").trim();
        return Api.page(ofType(store, r.num("type", 0)).stream()
                .filter(d -> title.isEmpty() || d.title.contains(title))
                .filter(matches(r.str("year"), d -> d.year))
                .filter(matches(r.str("department_id"), d -> String.valueOf(d.department_id)))
                .filter(matches(r.str("scope"), d -> String.valueOf(d.scope)))
                .collect(Collectors.toList()), r.page(), r.limit()).stream()
                .map(d -> Views.document(r, d, viewer)).collect(Collectors.toList());
    }

    private static Predicate<Store.Document> matches(String wanted, Function<Store.Document, String> field) {
        String w = wanted.trim();
        return d -> w.isEmpty() || "0".equals(w) || w.equals(field.apply(d));
    }

    /** The caller's collected documents of a type, most recently collected first. */
    private Object favorites(Req r) {
        Store store = r.store;
        Store.User u = r.requireUser();
        int type = r.num("type", 0);
        List<Store.Document> docs = new ArrayList<>();
        for (int i = store.favorites.size() - 1; i >= 0; i--) {
            Store.Mark m = store.favorites.get(i);
            Store.Document d = m.user_id == u.id && "document".equals(m.table_name) ? store.document(m.object_id) : null;
            if (d != null && d.type == type) docs.add(d);
        }
        return Api.page(docs, r.page(), r.limit()).stream()
                .map(d -> Views.document(r, d, u)).collect(Collectors.toList());
    }

    /** The documents of a type, newest first. */
    private static List<Store.Document> ofType(Store store, int type) {
        return store.documents.stream().filter(d -> d.type == type)
                .sorted(Comparator.comparingLong((Store.Document d) -> d.publish_time).reversed())
                .collect(Collectors.toList());
    }
}
