// Part of the stand-in for the app's backend (stubs/server): the exam centre (exam/*): exam types, papers and their
// questions, hand-in with scoring here, results, answer sheets, the wrong-question book and collected questions.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import static stubserver.Api.obj;

final class ExamApi implements Api.Area {
    /** Wrong-question book (note_type 1); any other note_type means the collected questions. */
    private static final int NOTE_WRONG = 1;

    @Override
    public void register(StubServer s) {
        s.api("exam/examTypeList", this::examTypeList);
        s.api("exam/testCenter", this::testCenter);
        s.api("exam/paperList", this::paperList);
        s.api("exam/allPaperList", this::allPaperList);
        s.api("exam/questionsInPaper", this::questionsInPaper);
        s.api("exam/submitPaper", this::submitPaper);
        s.api("exam/score", this::score);
        s.api("exam/answerSheet", this::answerSheet);
        s.api("exam/questionExplain", this::questionExplain);
        s.api("exam/collectionPaper", this::collectionPaper);
        s.api("exam/abolishCollectionPaper", this::abolishCollectionPaper);
        s.api("exam/delErrorQuestion", this::delErrorQuestion);
        s.api("exam/collectionPaperList", this::collectionPaperList);
        s.api("exam/collectionAnswerSheet", this::collectionAnswerSheet);
    }

    /** ExamTypeData list. */
    private Object examTypeList(Req r) {
        return r.store.exam_types.stream().map(t -> obj("id", t.id, "name", Views.s(t.name), "isCheck", false))
                .collect(Collectors.toList());
    }

    /**
     * TestCenterData for exam type "id": topic_num the questions of its papers; over the user's latest hand-in of
     * each paper, answer_num the questions answered, error_num those answered wrong, accuracy the right share.
     */
    private Object testCenter(Req r) {
        Store.User u = r.requireUser();
        int typeId = r.num("id", 0);
        int topics = 0;
        int answered = 0;
        int right = 0;
        for (Store.Paper p : papersOfType(r.store, typeId)) {
            List<Store.Question> qs = r.store.questionsOf(p);
            topics += qs.size();
            Store.Attempt a = r.store.latestAttempt(u, p);
            if (a == null) continue;
            for (Store.Question q : qs) {
                if (!a.answers.getOrDefault(q.id, "").isEmpty()) answered++;
                if (a.right.getOrDefault(q.id, false)) right++;
            }
        }
        return obj("accuracy", accuracy(right, answered), "answer_num", answered,
                "error_num", answered - right, "id", typeId, "topic_num", topics);
    }

    /** PaperListData page of one exam type and paper_type, answer_num from the user's latest hand-in. */
    private Object paperList(Req r) {
        Store.User u = r.user();
        int paperType = r.num("paper_type", 1);
        List<Store.Paper> papers = papersOfType(r.store, r.num("exam_type_id", 0)).stream()
                .filter(p -> p.paper_type == paperType).collect(Collectors.toList());
        return Api.page(papers, r.page(), r.limit()).stream().map(p -> {
            Store.Attempt a = u == null ? null : r.store.latestAttempt(u, p);
            return obj("answer_num", a == null ? 0 : answeredCount(a), "exam_type_id", p.exam_type_id, "id", p.id,
                    "paper_name", Views.s(p.paper_name), "topic_num", r.store.questionsOf(p).size());
        }).collect(Collectors.toList());
    }

    /** AllPaperData page: the papers of an exam type the user has handed in, latest first, with that result. */
    private Object allPaperList(Req r) {
        Store.User u = r.requireUser();
        List<Store.Attempt> latest = new ArrayList<>();
        for (Store.Paper p : papersOfType(r.store, r.num("exam_type_id", 0))) {
            Store.Attempt a = r.store.latestAttempt(u, p);
            if (a != null) latest.add(a);
        }
        latest.sort(Comparator.comparingLong((Store.Attempt a) -> a.create_time).reversed());
        return Api.page(latest, r.page(), r.limit()).stream().map(a -> {
            Store.Paper p = r.store.paper(a.paper_id);
            int topics = r.store.questionsOf(p).size();
            return obj("accuracy", accuracy(a.right_num, topics), "answer_num", answeredCount(a),
                    "create_time", a.create_time, "id", p.id, "paper_name", Views.s(p.paper_name),
                    "right_num", a.right_num, "topic_num", topics);
        }).collect(Collectors.toList());
    }

    /** QuestionsData list of a paper, in order. */
    private Object questionsInPaper(Req r) {
        Store.Paper p = paper(r);
        return r.store.questionsOf(p).stream().map(q -> obj("answer", q.answer, "id", q.id,
                "option", q.option, "question_type", q.question_type, "title", Views.s(q.title)))
                .collect(Collectors.toList());
    }

    /**
     * Hand-in: answer is [{"q":questionId,"a":"0,2","r":0|1}]. Each question is marked here against its right answer
     * (the client's r is not trusted); the attempt is kept and the questions answered wrong go to the wrong book.
     */
    private Object submitPaper(Req r) {
        Store.User u = r.requireUser();
        Store.Paper p = paper(r);
        List<Store.Question> qs = r.store.questionsOf(p);
        Map<Integer, String> given = new LinkedHashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.str("answer")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                given.put(o.get("q").getAsInt(), normalise(o.get("a").getAsString()));
            }
        } catch (RuntimeException e) {
            throw Api.fail("答案格式错误");
        }
        for (int qid : given.keySet()) {
            if (qs.stream().noneMatch(q -> q.id == qid)) throw Api.fail("试题不属于该试卷");
        }
        Store.Attempt a = new Store.Attempt();
        a.user_id = u.id;
        a.paper_id = p.id;
        a.create_time = System.currentTimeMillis() / 1000;
        for (Store.Question q : qs) {
            String answer = given.getOrDefault(q.id, "");
            if (!answer.isEmpty() && !validIndices(answer, q)) throw Api.fail("答案选项不存在");
            boolean right = answer.equals(normalise(q.answer));
            a.answers.put(q.id, answer);
            a.right.put(q.id, right);
            if (right) {
                a.right_num++;
            } else if (!Store.noted(r.store.wrong_questions, u, p.id, q.id)) {
                r.store.wrong_questions.add(new Store.ExamNote(u.id, p.id, q.id));
            }
        }
        r.store.attempts.add(a);
        return new ArrayList<String>();
    }

    /** ScoreData of the user's latest hand-in of the paper. */
    private Object score(Req r) {
        Store.User u = r.requireUser();
        Store.Paper p = paper(r);
        Store.Attempt a = attempt(r, u, p);
        int topics = r.store.questionsOf(p).size();
        int accuracy = accuracy(a.right_num, topics);
        return obj("accuracy", accuracy, "msg", evaluation(accuracy), "right_num", a.right_num,
                "is_collection", Store.noted(r.store.collected_questions, u, p.id, 0) ? 1 : 0, "topic_num", topics);
    }

    /** AnswerSheetData per question of the latest hand-in. */
    private Object answerSheet(Req r) {
        Store.User u = r.requireUser();
        Store.Paper p = paper(r);
        Store.Attempt a = attempt(r, u, p);
        return r.store.questionsOf(p).stream().map(q -> obj(
                "is_answer", a.answers.getOrDefault(q.id, "").isEmpty() ? 0 : 1,
                "is_right", a.right.getOrDefault(q.id, false) ? 1 : 0,
                "question_id", String.valueOf(q.id), "question_number", q.number)).collect(Collectors.toList());
    }

    /** AnswerParseData: the question, its explanation, the user's latest answer and whether it is collected. */
    private Object questionExplain(Req r) {
        Store.User u = r.requireUser();
        Store.Paper p = paper(r);
        Store.Question q = question(r, p);
        Store.Attempt a = r.store.latestAttempt(u, p);
        return obj("answer", q.answer, "answer_index", a == null ? "" : a.answers.getOrDefault(q.id, ""),
                "explain", Views.s(q.explain), "is_right", a != null && a.right.getOrDefault(q.id, false) ? 1 : 0,
                "option", q.option, "question_type", q.question_type, "title", Views.s(q.title),
                "is_collection", Store.noted(r.store.collected_questions, u, p.id, q.id) ? "1" : "0");
    }

    /** Collects one question, or with question_id 0 the whole paper (every question of it, and the paper mark). */
    private Object collectionPaper(Req r) {
        Store.User u = r.requireUser();
        Store.Paper p = paper(r);
        List<Integer> ids = new ArrayList<>();
        if (r.num("question_id", 0) == 0) {
            ids.add(0);
            r.store.questionsOf(p).forEach(q -> ids.add(q.id));
        } else {
            ids.add(question(r, p).id);
        }
        for (int id : ids) {
            if (!Store.noted(r.store.collected_questions, u, p.id, id)) {
                r.store.collected_questions.add(new Store.ExamNote(u.id, p.id, id));
            }
        }
        return Api.ok("收藏成功", new ArrayList<String>());
    }

    /** Uncollects one question (the paper is then no longer collected whole), or with question_id 0 all of it. */
    private Object abolishCollectionPaper(Req r) {
        Store.User u = r.requireUser();
        Store.Paper p = paper(r);
        int questionId = r.num("question_id", 0) == 0 ? 0 : question(r, p).id;
        r.store.collected_questions.removeIf(n -> n.user_id == u.id && n.paper_id == p.id
                && (questionId == 0 || n.question_id == questionId || n.question_id == 0));
        return Api.ok("取消收藏成功", new ArrayList<String>());
    }

    private Object delErrorQuestion(Req r) {
        Store.User u = r.requireUser();
        Store.Paper p = paper(r);
        Store.Question q = question(r, p);
        if (!r.store.wrong_questions.removeIf(n -> n.user_id == u.id && n.paper_id == p.id && n.question_id == q.id)) {
            throw Api.fail("该题不在错题本中");
        }
        return Api.ok("删除成功", new ArrayList<String>());
    }

    /** CollectionPaperListData page: the wrong book or the collection of an exam type, grouped by paper. */
    private Object collectionPaperList(Req r) {
        Store.User u = r.requireUser();
        int noteType = r.num("note_type", NOTE_WRONG);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Paper p : papersOfType(r.store, r.num("exam_type_id", 0))) {
            int count = notedQuestions(r.store, u, p, noteType).size();
            if (count > 0) {
                rows.add(obj("exam_type_id", p.exam_type_id, "paper_id", p.id, "paper_name", Views.s(p.paper_name),
                        "topic_num", count));
            }
        }
        return Api.page(rows, r.page(), r.limit());
    }

    /** CollectionAnswerSheetData per noted question of a paper, with the latest hand-in's marks. */
    private Object collectionAnswerSheet(Req r) {
        Store.User u = r.requireUser();
        Store.Paper p = paper(r);
        int noteType = r.num("note_type", NOTE_WRONG);
        Store.Attempt a = r.store.latestAttempt(u, p);
        return notedQuestions(r.store, u, p, noteType).stream().map(q -> obj(
                "exam_type_id", p.exam_type_id, "note_type", noteType, "paper_id", p.id,
                "paper_question_index", q.number, "question_id", q.id,
                "is_answer", a == null || a.answers.getOrDefault(q.id, "").isEmpty() ? 0 : 1,
                "is_right", a != null && a.right.getOrDefault(q.id, false) ? 1 : 0)).collect(Collectors.toList());
    }

    // ---- helpers ----

    private static List<Store.Paper> papersOfType(Store store, int typeId) {
        return store.papers.stream().filter(p -> p.exam_type_id == typeId)
                .sorted(Comparator.comparingInt(p -> p.id)).collect(Collectors.toList());
    }

    private static List<Store.Question> notedQuestions(Store store, Store.User u, Store.Paper p, int noteType) {
        List<Store.ExamNote> notes = noteType == NOTE_WRONG ? store.wrong_questions : store.collected_questions;
        return store.questionsOf(p).stream().filter(q -> Store.noted(notes, u, p.id, q.id))
                .collect(Collectors.toList());
    }

    private static Store.Paper paper(Req r) {
        Store.Paper p = r.store.paper(r.num("paper_id", 0));
        if (p == null) throw Api.fail("试卷不存在");
        return p;
    }

    private static Store.Question question(Req r, Store.Paper p) {
        int id = r.num("question_id", 0);
        return r.store.questionsOf(p).stream().filter(q -> q.id == id).findFirst()
                .orElseThrow(() -> Api.fail("试题不存在"));
    }

    private static Store.Attempt attempt(Req r, Store.User u, Store.Paper p) {
        Store.Attempt a = r.store.latestAttempt(u, p);
        if (a == null) throw Api.fail("尚未交卷");
        return a;
    }

    private static int answeredCount(Store.Attempt a) {
        return (int) a.answers.values().stream().filter(s -> !s.isEmpty()).count();
    }

    private static int accuracy(int right, int total) {
        return total == 0 ? 0 : right * 100 / total;
    }

    /** "2,0" → "0,2"; "" stays "". */
    static String normalise(String answer) {
        TreeSet<Integer> set = new TreeSet<>();
        for (String part : answer.split(",")) {
            if (!part.trim().isEmpty()) set.add(Integer.parseInt(part.trim()));
        }
        return set.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    private static boolean validIndices(String answer, Store.Question q) {
        for (String part : answer.split(",")) {
            int i = Integer.parseInt(part);
            if (i < 0 || i >= q.option.size()) return false;
        }
        return q.question_type != 1 || !answer.contains(",");
    }

    /** The evaluation shown under the score, by the same bands as the result screen's colours. */
    private static String evaluation(int accuracy) {
        if (accuracy <= 50) return "还需努力，建议查看错题解析后重新练习";
        if (accuracy <= 70) return "基础尚可，继续加油";
        if (accuracy <= 90) return "成绩良好，再接再厉";
        return "成绩优秀，继续保持";
    }
}
