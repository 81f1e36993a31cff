// Part of the stand-in for the app's backend (stubs/server): online visits (type 1) and surveys (type 2).
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static stubserver.Api.obj;

final class SurveyApi implements Api.Area {
    static final int VISIT = 1;
    static final int SURVEY = 2;

    @Override
    public void register(StubServer s) {
        s.api("survey/visit_list", this::list);
        s.api("survey/visit_detail", this::detail);
        s.api("survey/visit_commit", this::commit);
    }

    /** A page of the visits or surveys of a type, newest first, with is_join and user_count. */
    private Object list(Req r) {
        Store.User u = r.requireUser();
        int type = r.num("type", 0);
        return Api.page(r.store.surveys.stream().filter(v -> v.type == type)
                .sorted(Comparator.comparingLong((Store.Survey v) -> v.publish_time).reversed())
                .collect(Collectors.toList()), r.page(), r.limit()).stream()
                .map(v -> Views.visitRow(r, v, u)).collect(Collectors.toList());
    }

    /** VisitDetailData (type 1, option: [String]) or SurveyDetailData (type 2, option: [questions]). */
    private Object detail(Req r) {
        Store.User u = r.requireUser();
        Store.Survey v = find(r);
        Object option;
        if (v.type == VISIT) {
            option = v.option;
        } else {
            List<Map<String, Object>> questions = new ArrayList<>();
            for (Store.SurveyQuestion q : v.questions) {
                questions.add(obj("id", q.id, "object_id", v.id, "question", Views.s(q.question),
                        "question_type", q.question_type, "option", q.option, "optionData", new ArrayList<>()));
            }
            option = questions;
        }
        return obj("company", Views.s(v.company), "content", Views.s(v.content), "cover", r.url(v.cover),
                "id", v.id, "is_join", r.store.answered(u, v) ? 1 : 0, "option", option,
                "publish_time", v.publish_time, "title", Views.s(v.title));
    }

    /**
     * Stores the caller's answer once. A visit takes one option index; a survey one ';'-separated group per
     * question, each of ','-separated option indices (one only for a single-choice question).
     */
    private Object commit(Req r) {
        Store.User u = r.requireUser();
        Store.Survey v = find(r);
        if (r.store.answered(u, v)) throw Api.fail(v.type == VISIT ? "您已参与过该拜访" : "您已参与过该调研");
        String option = r.str("option").trim();
        if (v.type == VISIT) {
            index(option, v.option.size());
        } else {
            String[] groups = option.split(";", -1);
            if (groups.length != v.questions.size()) throw Api.fail("您还有题目未选");
            for (int i = 0; i < groups.length; i++) {
                Store.SurveyQuestion q = v.questions.get(i);
                String[] picks = groups[i].split(",", -1);
                if (q.question_type == 1 && picks.length != 1) throw Api.fail("第" + (i + 1) + "题只能选一项");
                Set<Integer> seen = new HashSet<>();
                for (String pick : picks) {
                    if (!seen.add(index(pick, q.option.size()))) throw Api.fail("选项重复");
                }
            }
        }
        Store.SurveyAnswer a = new Store.SurveyAnswer();
        a.user_id = u.id;
        a.survey_id = v.id;
        a.option = option;
        r.store.survey_answers.add(a);
        return Api.ok("提交成功", new ArrayList<String>());
    }

    private static Store.Survey find(Req r) {
        Store.Survey v = r.store.survey(r.num("id", 0), r.num("type", 0));
        if (v == null) throw Api.fail("内容不存在");
        return v;
    }

    /** An option index within [0, size), else a failure. */
    private static int index(String s, int size) {
        try {
            int i = Integer.parseInt(s.trim());
            if (i >= 0 && i < size) return i;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw Api.fail("选项无效");
    }
}
