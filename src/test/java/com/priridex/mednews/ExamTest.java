/*
 * Drives the exam centre as the seeded, fully set-up user. It covers the centre's figures and type
 * switch, taking and handing in a mock paper, the answer sheet and explanations, the
 * wrong-question book, collections and the summary. The helpers build on one another:
 * openExamCentre waits until the figures load, openFirstMockPaper and choose answer questions, and
 * handIn confirms the dialog and waits for the score. handInFirstMockPaperDirectly records the
 * same answers through the API, so tests of the notes and summary skip the UI walk. Confirmations
 * always tap the latest dialog shown, so nothing else may open a dialog between the tap and the
 * confirmation.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The exam centre, taking a paper, results and explanations, the wrong book and collections, the summary. */
public class ExamTest extends AppTest {

    /** Taps row {@code index} of the screen's list R.id.mRecyclerView, once it has one. */
    static void tapRow(MainActivity activity, int listId, int index) {
        // getChildAt only reaches laid-out rows, so the helper waits until row index exists. The
        // index must therefore be within the visible part of the list.
        RecyclerView list = view(activity, listId);
        waitFor(() -> list.getChildCount() > index);
        tap(list.getChildAt(index));
    }

    /** Logs the complete seeded user in, starts the app and opens the exam centre from the home tab. */
    static MainActivity openExamCentre() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.rl_examination));
        // Waiting for both the screen and its total of 6 questions ensures that callers read
        // loaded figures, not placeholders.
        waitFor(() -> currentScreen(activity) instanceof ExaminationFragment
                && text(activity, R.id.tv_total_questions_number).equals("6"));
        return activity;
    }

    /** Picks option {@code index} of the shown question. */
    static void choose(MainActivity activity, int index) {
        // Does not wait: the options of the shown question must already be laid out, which holds
        // once the question index text has updated.
        RecyclerView options = view(activity, R.id.mRecyclerView);
        tap(options.getChildAt(index));
    }

    @Test
    public void theExamCentreOpensFromHomeWithItsFiguresAndBannerAndSwitchesType() throws Exception {
        MainActivity activity = openExamCentre();
        ExaminationFragment centre = (ExaminationFragment) currentScreen(activity);
        assertEquals("临床执业医师", text(activity, R.id.tv_department));
        assertEquals("0", text(activity, R.id.tv_questions_done));
        assertEquals("0%", text(activity, R.id.tv_accuracy));
        // The banner fills asynchronously and ends with a single slide.
        waitFor(() -> centre.mBanner.getData().size() == 1);

        tap(activity, R.id.tv_department);
        assertTrue(centre.popWindow.getPopupWindow().isShowing());
        // The type grid in the popup lists two exam types.
        waitFor(() -> centre.gvTag.getChildCount() == 2);
        assertTrue(shows(centre.gvTag, "护士执业资格"));
        // Picking the second type reloads the centre: the total becomes 1 question, the label
        // changes, and the popup closes.
        centre.gvTag.performItemClick(centre.gvTag.getChildAt(1), 1, 1);
        waitFor(() -> text(activity, R.id.tv_total_questions_number).equals("1"));
        assertEquals("护士执业资格", text(activity, R.id.tv_department));
        assertFalse(centre.popWindow.getPopupWindow().isShowing());
    }

    @Test
    public void theExamCentreAsksALoggedOutUserToLogIn() {
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.rl_examination));
        // Logged out, the entry shows a toast and never navigates away from the main screen.
        assertEquals("请登录后查看", lastToast());
        assertTrue(currentScreen(activity) instanceof MainFragment);
    }

    /** From the exam centre, opens the mock papers and the first of them. */
    static void openFirstMockPaper(MainActivity activity) {
        tap(activity, R.id.tv_testpager);
        waitFor(() -> currentScreen(activity) instanceof TestPagerFragment);
        assertEquals("模拟试卷", text(activity, R.id.tvTitle));
        // Row 0 is the first mock paper. The index text "1/3" shows that its first of three
        // questions is on screen.
        tapRow(activity, R.id.mRecyclerView, 0);
        waitFor(() -> currentScreen(activity) instanceof AnswerFragment
                && text(activity, R.id.tv_question_index).equals("1/3"));
    }

    /** Hands the paper in and waits for its result: two of three right. */
    static void handIn(MainActivity activity) {
        tap(activity, R.id.tv_handin);
        // The hand-in confirmation is the most recent dialog, so getLatestDialog reaches its yes
        // button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // Two right answers out of three is 66.7 percent, which the result screen shows as 66%,
        // with the fraction dropped.
        waitFor(() -> currentScreen(activity) instanceof ExaminationResultsFragment
                && text(activity, R.id.tv_accuracy).equals("66%"));
    }

    /** From the exam centre: answers the first mock paper (the second question wrong) and hands it in. */
    static void handInFirstMockPaper(MainActivity activity) {
        openFirstMockPaper(activity);
        // Question 1 takes option 1 (right), question 2 takes option 0 (wrong), and question 3
        // takes options 0 and 2 (right). This is the same set that handInFirstMockPaperDirectly
        // submits.
        choose(activity, 1);
        tap(activity, R.id.tv_next_question);
        choose(activity, 0);
        tap(activity, R.id.tv_next_question);
        choose(activity, 0);
        choose(activity, 2);
        handIn(activity);
    }

    @Test
    public void aPaperIsAnsweredHandedInAndScored() throws Exception {
        MainActivity activity = openExamCentre();
        openFirstMockPaper(activity);
        choose(activity, 1);
        // With only question 1 answered, handing in is refused: 3 questions minus 1 answered
        // leaves 2 undone.
        tap(activity, R.id.tv_handin);
        assertEquals("还有2题未做，无法交卷", lastToast());

        tap(activity, R.id.tv_next_question);
        choose(activity, 0);
        tap(activity, R.id.tv_next_question);
        // Question 3 is multiple choice, so the two taps below keep both options instead of
        // replacing the first.
        assertEquals("多选题", text(activity, R.id.tv_question_type));
        choose(activity, 0);
        choose(activity, 2);
        tap(activity, R.id.tv_catalogue);
        waitFor(() -> currentScreen(activity) instanceof CatalogueFragment);
        GridView catalogue = view(activity, R.id.gv_catalogue);
        waitFor(() -> catalogue.getChildCount() == 3);
        // Jumping back to question 1 through the catalogue must keep every answer given. The 66%
        // score after handIn proves it.
        catalogue.performItemClick(catalogue.getChildAt(0), 0, 0);
        waitFor(() -> currentScreen(activity) instanceof AnswerFragment
                && text(activity, R.id.tv_question_index).equals("1/3"));

        handIn(activity);
        assertEquals("本次模拟试卷共3道题答对2道!", text(activity, R.id.tv_result));
        tap(activity, R.id.tV_backmain);
        waitFor(() -> currentScreen(activity) instanceof ExaminationFragment
                && text(activity, R.id.tv_questions_done).equals("3"));
        assertEquals("1", text(activity, R.id.tv_questions_number));
        assertEquals("66%", text(activity, R.id.tv_accuracy));
    }

    @Test
    public void theResultOpensTheAnswerSheetAndAnExplanationToCollectAndRedo() throws Exception {
        MainActivity activity = openExamCentre();
        handInFirstMockPaper(activity);
        tap(activity, R.id.tv_answer_sheet);
        waitFor(() -> currentScreen(activity) instanceof AnswerSheetFragment);
        GridView sheet = view(activity, R.id.gv_catalogue);
        waitFor(() -> sheet.getChildCount() == 3);
        // Cell 1 of the sheet is question 2, the wrong one. Its explanation shows the right answer
        // C, while option 0 chosen earlier shows as the user's answer A.
        sheet.performItemClick(sheet.getChildAt(1), 1, 1);
        waitFor(() -> currentScreen(activity) instanceof AnswerParseFragment
                && text(activity, R.id.tv_paper_answer).equals("C"));
        AnswerParseFragment parse = (AnswerParseFragment) currentScreen(activity);
        assertEquals("2/3", text(activity, R.id.tv_question_index));
        ViewGroup yourAnswer = view(activity, R.id.ll_user_answer);
        assertEquals("A", ((TextView) yourAnswer.getChildAt(0)).getText().toString());

        // The collect state is a string flag that turns from "0" to "1" once the server confirms.
        assertEquals("0", parse.getCollectState());
        tap(activity, R.id.tv_collect);
        waitFor(() -> "1".equals(parse.getCollectState()));
        assertEquals("收藏成功", lastToast());
        tap(activity, R.id.tv_next_question);
        // Question 3's right answer AC matches options 0 and 2 chosen earlier.
        waitFor(() -> text(activity, R.id.tv_question_index).equals("3/3") && text(activity, R.id.tv_paper_answer).equals("AC"));

        tap(activity, R.id.tv_redo);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        waitFor(() -> currentScreen(activity) instanceof AnswerFragment
                && text(activity, R.id.tv_question_index).equals("1/3"));
        // Redoing resets the paper: every hand-in entry's chosen answer is empty and the paper
        // restarts at question 1.
        assertTrue(((AnswerFragment) currentScreen(activity)).getMHandinDatas().stream().allMatch(h -> h.getA().isEmpty()));
    }

    /** Hands in the first mock paper on the stand-in with the second question wrong. */
    static void handInFirstMockPaperDirectly() throws IOException {
        // Each entry gives the question id q, the chosen option indexes a (comma separated), and r
        // as 1 for right or 0 for wrong.
        postOk("exam/submitPaper", "paper_id", "1",
                "answer", "[{\"q\":1,\"a\":\"1\",\"r\":1},{\"q\":2,\"a\":\"0\",\"r\":0},{\"q\":3,\"a\":\"0,2\",\"r\":1}]");
    }

    /** From the exam centre, opens 我的错题 or 我的收藏 and waits for its first paper row. */
    static View openNotes(MainActivity activity, int entry) {
        // 我的错题 and 我的收藏 both open WrongPagerFragment. Only the title tells them apart, so callers
        // check it.
        tap(activity, entry);
        waitFor(() -> currentScreen(activity) instanceof WrongPagerFragment);
        RecyclerView list = view(activity, R.id.mRecyclerView);
        waitFor(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    @Test
    public void theWrongBookAndTheCollectionListTheirQuestionsAndLetThemGo() throws Exception {
        MainActivity activity = openExamCentre();
        handInFirstMockPaperDirectly();
        // Collects question 2 of paper 1 through the API, so the collection list has one paper
        // with one question.
        postOk("exam/collectionPaper", "paper_id", "1", "question_id", "2");

        View wrongPaper = openNotes(activity, R.id.tv_wrong_question);
        assertEquals("我的错题", text(activity, R.id.tvTitle));
        // The wrong book lists the paper with one wrong question, and its sheet below holds only
        // that one cell.
        assertTrue(shows(wrongPaper, "临床执业医师模拟试卷（一）") && shows(wrongPaper, "1题"));
        tap(wrongPaper.findViewById(R.id.rl_item));
        waitFor(() -> currentScreen(activity) instanceof AnswerSheetFragment);
        assertEquals("点击错题，查看答案解析", text(activity, R.id.tv_tip));
        GridView sheet = view(activity, R.id.gv_catalogue);
        waitFor(() -> sheet.getChildCount() == 1);
        sheet.performItemClick(sheet.getChildAt(0), 0, 0);
        waitFor(() -> currentScreen(activity) instanceof AnswerParseFragment
                && text(activity, R.id.tv_paper_answer).equals("C"));
        // Deleting the only wrong question returns to the sheet with a success toast.
        tap(activity, R.id.tv_delete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        waitFor(() -> currentScreen(activity) instanceof AnswerSheetFragment);
        assertEquals("删除成功", lastToast());
        tap(activity, R.id.imgBack);
        RecyclerView wrongList = view(activity, R.id.mRecyclerView);
        // After a refresh, the paper has no wrong questions left, so the list is hidden.
        refresh(view(activity, R.id.smartRefresh));
        waitFor(() -> !wrongList.isShown());

        tap(activity, R.id.imgBack);
        View collectedPaper = openNotes(activity, R.id.tv_collect);
        assertEquals("我的收藏", text(activity, R.id.tvTitle));
        assertTrue(shows(collectedPaper, "1题"));
        // The row's slide menu deletes the collected question once confirmed. The list then hides
        // and its adapter is empty.
        tap(collectedPaper.findViewById(R.id.slide_menu));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        RecyclerView collectedList = view(activity, R.id.mRecyclerView);
        waitFor(() -> !collectedList.isShown());
        assertEquals(0, collectedList.getAdapter().getItemCount());
    }

    @Test
    public void theSummaryListsHandedInPapersAndOpensTheirAnswerSheets() throws Exception {
        MainActivity activity = openExamCentre();
        handInFirstMockPaperDirectly();
        tap(activity, R.id.tv_summary);
        waitFor(() -> currentScreen(activity) instanceof AllAnswerPagerFragment);
        assertEquals("答题汇总", text(activity, R.id.tvTitle));
        RecyclerView papers = view(activity, R.id.mRecyclerView);
        waitFor(() -> papers.getChildCount() == 1);
        View paper = papers.getChildAt(0);
        // The summary row shows all 3 of 3 questions answered and the 66% accuracy.
        assertTrue(shows(paper, "临床执业医师模拟试卷（一）") && shows(paper, "3/3") && shows(paper, "66%"));

        tap(paper);
        waitFor(() -> currentScreen(activity) instanceof AnswerSheetFragment);
        assertEquals("答题卡", text(activity, R.id.tvTitle));
        GridView sheet = view(activity, R.id.gv_catalogue);
        // The summary opens the paper's full sheet of 3 cells, unlike the wrong book's single
        // cell.
        waitFor(() -> sheet.getChildCount() == 3);
    }
}
