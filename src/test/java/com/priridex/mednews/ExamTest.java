package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.fragment.MainFragment;
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment;
import com.priridex.mednews.ui.fragment.home.exam.AnswerFragment;
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment;
import com.priridex.mednews.ui.fragment.home.exam.AnswerSheetFragment;
import com.priridex.mednews.ui.fragment.home.exam.CatalogueFragment;
import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment;
import com.priridex.mednews.ui.fragment.home.exam.ExaminationResultsFragment;
import com.priridex.mednews.ui.fragment.home.exam.TestPagerFragment;
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.media.UserSession;
import app.navigation.NavHelper;
import app.throttle.StringUtil;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Jobs J51-J55: the exam centre, taking a paper, results and explanations, the wrong book and collections, the summary. */
public class ExamTest extends AppTest {

    /** Taps a view once the app's shared 500 ms click and navigation guards have passed. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long guard = Math.max(StringUtil.getLastTime(), NavHelper.INSTANCE.getLastNavTime()) + 501;
        while (System.currentTimeMillis() < guard) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View screenView(MainActivity activity) {
        return currentScreen(activity).requireView();
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) screenView(activity).findViewById(id)).getText().toString();
    }

    /** Taps row {@code index} of the screen's list R.id.mRecyclerView, once it has one. */
    static void tapRow(MainActivity activity, int listId, int index) {
        RecyclerView list = screenView(activity).findViewById(listId);
        await(() -> list.getChildCount() > index);
        tap(list.getChildAt(index));
    }

    /** The text of the latest toast (the app's toasts show it in their own view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** Lets the app's clock run until {@code condition} holds, as replies arrive and the screens settle. */
    static void await(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Logs the complete seeded user in, starts the app and opens the exam centre from the home tab. */
    static MainActivity openExamCentre() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.rl_examination));
        await(() -> currentScreen(activity) instanceof ExaminationFragment
                && text(activity, R.id.tv_total_questions_number).equals("6"));
        return activity;
    }

    /** Picks option {@code index} of the shown question. */
    static void choose(MainActivity activity, int index) {
        RecyclerView options = screenView(activity).findViewById(R.id.mRecyclerView);
        tap(options.getChildAt(index));
    }

    @Test
    public void theExamCentreOpensFromHomeWithItsFiguresAndBannerAndSwitchesType() throws Exception {
        MainActivity activity = openExamCentre();
        ExaminationFragment centre = (ExaminationFragment) currentScreen(activity);
        assertEquals("临床执业医师", text(activity, R.id.tv_department));
        assertEquals("0", text(activity, R.id.tv_questions_done));
        assertEquals("0%", text(activity, R.id.tv_accuracy));
        await(() -> centre.mBanner.getData().size() == 1);

        tap(screenView(activity).findViewById(R.id.tv_department));
        assertTrue(centre.popWindow.getPopupWindow().isShowing());
        await(() -> centre.gvTag.getChildCount() == 2);
        assertTrue(shows(centre.gvTag, "护士执业资格"));
        centre.gvTag.performItemClick(centre.gvTag.getChildAt(1), 1, 1);
        await(() -> text(activity, R.id.tv_total_questions_number).equals("1"));
        assertEquals("护士执业资格", text(activity, R.id.tv_department));
        assertFalse(centre.popWindow.getPopupWindow().isShowing());
    }

    @Test
    public void theExamCentreAsksALoggedOutUserToLogIn() {
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.rl_examination));
        assertEquals("请登录后查看", lastToast());
        assertTrue(currentScreen(activity) instanceof MainFragment);
    }

    /** From the exam centre, opens the mock papers and the first of them. */
    static void openFirstMockPaper(MainActivity activity) {
        tap(screenView(activity).findViewById(R.id.tv_testpager));
        await(() -> currentScreen(activity) instanceof TestPagerFragment);
        assertEquals("模拟试卷", text(activity, R.id.tvTitle));
        tapRow(activity, R.id.mRecyclerView, 0);
        await(() -> currentScreen(activity) instanceof AnswerFragment
                && text(activity, R.id.tv_question_index).equals("1/3"));
    }

    /** Hands the paper in and waits for its result: two of three right. */
    static void handIn(MainActivity activity) {
        tap(screenView(activity).findViewById(R.id.tv_handin));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        await(() -> currentScreen(activity) instanceof ExaminationResultsFragment
                && text(activity, R.id.tv_accuracy).equals("66%"));
    }

    /** From the exam centre: answers the first mock paper (the second question wrong) and hands it in. */
    static void handInFirstMockPaper(MainActivity activity) {
        openFirstMockPaper(activity);
        choose(activity, 1);
        tap(screenView(activity).findViewById(R.id.tv_next_question));
        choose(activity, 0);
        tap(screenView(activity).findViewById(R.id.tv_next_question));
        choose(activity, 0);
        choose(activity, 2);
        handIn(activity);
    }

    @Test
    public void aPaperIsAnsweredHandedInAndScored() throws Exception {
        MainActivity activity = openExamCentre();
        openFirstMockPaper(activity);
        choose(activity, 1);
        tap(screenView(activity).findViewById(R.id.tv_handin));
        assertEquals("还有2题未做，无法交卷", lastToast());

        tap(screenView(activity).findViewById(R.id.tv_next_question));
        choose(activity, 0);
        tap(screenView(activity).findViewById(R.id.tv_next_question));
        assertEquals("多选题", text(activity, R.id.tv_question_type));
        choose(activity, 0);
        choose(activity, 2);
        tap(screenView(activity).findViewById(R.id.tv_catalogue));
        await(() -> currentScreen(activity) instanceof CatalogueFragment);
        GridView catalogue = screenView(activity).findViewById(R.id.gv_catalogue);
        await(() -> catalogue.getChildCount() == 3);
        catalogue.performItemClick(catalogue.getChildAt(0), 0, 0);
        await(() -> currentScreen(activity) instanceof AnswerFragment
                && text(activity, R.id.tv_question_index).equals("1/3"));

        handIn(activity);
        assertEquals("本次模拟试卷共3道题答对2道!", text(activity, R.id.tv_result));
        tap(screenView(activity).findViewById(R.id.tV_backmain));
        await(() -> currentScreen(activity) instanceof ExaminationFragment
                && text(activity, R.id.tv_questions_done).equals("3"));
        assertEquals("1", text(activity, R.id.tv_questions_number));
        assertEquals("66%", text(activity, R.id.tv_accuracy));
    }

    @Test
    public void theResultOpensTheAnswerSheetAndAnExplanationToCollectAndRedo() throws Exception {
        MainActivity activity = openExamCentre();
        handInFirstMockPaper(activity);
        tap(screenView(activity).findViewById(R.id.tv_answer_sheet));
        await(() -> currentScreen(activity) instanceof AnswerSheetFragment);
        GridView sheet = screenView(activity).findViewById(R.id.gv_catalogue);
        await(() -> sheet.getChildCount() == 3);
        sheet.performItemClick(sheet.getChildAt(1), 1, 1);
        await(() -> currentScreen(activity) instanceof AnswerParseFragment
                && text(activity, R.id.tv_paper_answer).equals("C"));
        AnswerParseFragment parse = (AnswerParseFragment) currentScreen(activity);
        assertEquals("2/3", text(activity, R.id.tv_question_index));
        ViewGroup yourAnswer = screenView(activity).findViewById(R.id.ll_user_answer);
        assertEquals("A", ((TextView) yourAnswer.getChildAt(0)).getText().toString());

        assertEquals("0", parse.getCollectState());
        tap(screenView(activity).findViewById(R.id.tv_collect));
        await(() -> "1".equals(parse.getCollectState()));
        assertEquals("收藏成功", lastToast());
        tap(screenView(activity).findViewById(R.id.tv_next_question));
        await(() -> text(activity, R.id.tv_question_index).equals("3/3") && text(activity, R.id.tv_paper_answer).equals("AC"));

        tap(screenView(activity).findViewById(R.id.tv_redo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        await(() -> currentScreen(activity) instanceof AnswerFragment
                && text(activity, R.id.tv_question_index).equals("1/3"));
        assertTrue(((AnswerFragment) currentScreen(activity)).getMHandinDatas().stream().allMatch(h -> h.getA().isEmpty()));
    }

    /** Posts to the stand-in as the logged-in app does. */
    static void postAs(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).header("XX-Token", UserSession.getToken())
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(1, JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt());
        }
    }

    /** Hands in the first mock paper on the stand-in with the second question wrong. */
    static void handInFirstMockPaperDirectly() throws IOException {
        postAs("exam/submitPaper", "paper_id", "1",
                "answer", "[{\"q\":1,\"a\":\"1\",\"r\":1},{\"q\":2,\"a\":\"0\",\"r\":0},{\"q\":3,\"a\":\"0,2\",\"r\":1}]");
    }

    /** From the exam centre, opens 我的错题 or 我的收藏 and waits for its first paper row. */
    static View openNotes(MainActivity activity, int entry) {
        tap(screenView(activity).findViewById(entry));
        await(() -> currentScreen(activity) instanceof WrongPagerFragment);
        RecyclerView list = screenView(activity).findViewById(R.id.mRecyclerView);
        await(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    @Test
    public void theWrongBookAndTheCollectionListTheirQuestionsAndLetThemGo() throws Exception {
        MainActivity activity = openExamCentre();
        handInFirstMockPaperDirectly();
        postAs("exam/collectionPaper", "paper_id", "1", "question_id", "2");

        View wrongPaper = openNotes(activity, R.id.tv_wrong_question);
        assertEquals("我的错题", text(activity, R.id.tvTitle));
        assertTrue(shows(wrongPaper, "临床执业医师模拟试卷（一）") && shows(wrongPaper, "1题"));
        tap(wrongPaper.findViewById(R.id.rl_item));
        await(() -> currentScreen(activity) instanceof AnswerSheetFragment);
        assertEquals("点击错题，查看答案解析", text(activity, R.id.tv_tip));
        GridView sheet = screenView(activity).findViewById(R.id.gv_catalogue);
        await(() -> sheet.getChildCount() == 1);
        sheet.performItemClick(sheet.getChildAt(0), 0, 0);
        await(() -> currentScreen(activity) instanceof AnswerParseFragment
                && text(activity, R.id.tv_paper_answer).equals("C"));
        tap(screenView(activity).findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        await(() -> currentScreen(activity) instanceof AnswerSheetFragment);
        assertEquals("删除成功", lastToast());
        tap(screenView(activity).findViewById(R.id.imgBack));
        RecyclerView wrongList = screenView(activity).findViewById(R.id.mRecyclerView);
        ((SmartRefreshLayout) screenView(activity).findViewById(R.id.smartRefresh)).autoRefresh();
        await(() -> !wrongList.isShown());

        tap(screenView(activity).findViewById(R.id.imgBack));
        View collectedPaper = openNotes(activity, R.id.tv_collect);
        assertEquals("我的收藏", text(activity, R.id.tvTitle));
        assertTrue(shows(collectedPaper, "1题"));
        tap(collectedPaper.findViewById(R.id.slide_menu));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        RecyclerView collectedList = screenView(activity).findViewById(R.id.mRecyclerView);
        await(() -> !collectedList.isShown());
        assertEquals(0, collectedList.getAdapter().getItemCount());
    }

    @Test
    public void theSummaryListsHandedInPapersAndOpensTheirAnswerSheets() throws Exception {
        MainActivity activity = openExamCentre();
        handInFirstMockPaperDirectly();
        tap(screenView(activity).findViewById(R.id.tv_summary));
        await(() -> currentScreen(activity) instanceof AllAnswerPagerFragment);
        assertEquals("答题汇总", text(activity, R.id.tvTitle));
        RecyclerView papers = screenView(activity).findViewById(R.id.mRecyclerView);
        await(() -> papers.getChildCount() == 1);
        View paper = papers.getChildAt(0);
        assertTrue(shows(paper, "临床执业医师模拟试卷（一）") && shows(paper, "3/3") && shows(paper, "66%"));

        tap(paper);
        await(() -> currentScreen(activity) instanceof AnswerSheetFragment);
        assertEquals("答题卡", text(activity, R.id.tvTitle));
        GridView sheet = screenView(activity).findViewById(R.id.gv_catalogue);
        await(() -> sheet.getChildCount() == 3);
    }
}
