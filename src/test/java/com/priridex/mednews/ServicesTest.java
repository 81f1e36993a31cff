/*
 * Drives the screens behind the home tab's all-services entry under Robolectric: guidelines and
 * clinical pathways with their filters, search and PDF view, health topics, online visits and
 * surveys. Most tests start from openAllServices and open a service with openService. They then
 * read the adapter behind the screen's list, which counts every loaded item, not only the rows
 * laid out. Submissions are checked twice: by the toast the app shows and by asking the server
 * directly through joined. The last test makes the same tour as a guest and expects every service
 * to stay closed.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priridex.mednews.data.entity.Article;
import com.priridex.mednews.data.entity.DocumentListData;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment;
import com.priridex.mednews.ui.fragment.home.AllActionFragment;
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment;
import com.priridex.mednews.ui.fragment.home.HealthTopicArticleFragment;
import com.priridex.mednews.ui.fragment.home.HealthTopicFragment;
import com.priridex.mednews.ui.fragment.home.HealthTopicListFragment;
import com.priridex.mednews.ui.fragment.home.OnlineSurveyDetailFragment;
import com.priridex.mednews.ui.fragment.home.OnlineVisitDetailFragment;
import com.priridex.mednews.ui.fragment.home.OnlineVisitFragment;
import com.priridex.mednews.ui.fragment.home.PDFViewFragment;
import com.priridex.mednews.ui.fragment.search.SearchDocumentFragment;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/** The services behind "全部服务" on the home tab, as a logged-in user reaches them. */
public class ServicesTest extends AppTest {
    /** Logs in, starts the app and opens "全部服务" from the home tab. */
    private static MainActivity openAllServices() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        // The home tab's more button leads to the all-services screen, and the wait covers the
        // navigation.
        tap(activity.findViewById(R.id.tv_more_action));
        waitFor(() -> currentScreen(activity) instanceof AllActionFragment);
        return activity;
    }

    /** Taps one of the services and waits for its screen. */
    private static <T> T openService(MainActivity activity, String name, Class<T> screen) throws Exception {
        clickText(currentScreen(activity).requireView(), name);
        // The wait ends only once navigation has finished, so the cast gets the service's screen,
        // not the one it was opened from.
        waitFor(() -> screen.isInstance(currentScreen(activity)));
        return screen.cast(currentScreen(activity));
    }

    /** Picks {@code text} in the filter popup that the filter {@code filterId} opens. */
    private static void filter(View screen, int filterId, String text) {
        tap(screen.findViewById(filterId));
        // The filter opens a popup window rather than a dialog, so the grid is found through the
        // application shadow's latest popup.
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_tag);
        // Only laid-out grid children are searched, so an option outside the visible part of the
        // grid is not found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_tag)).getText())) {
                // performItemClick passes position and id as a real tap would. The idle lets the
                // screen apply the filter before the caller waits for rows.
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no filter \"" + text + "\"");
    }

    /** Whether the stand-in has the logged-in user's answer to visit (type 1) or survey (type 2) {@code id}. */
    private static boolean joined(int type, int id) throws IOException {
        // This queries the server directly, so true means the answer was stored, not just that the
        // screen reported success.
        return post("survey/visit_detail", "id", String.valueOf(id), "type", String.valueOf(type))
                .getAsJsonObject("data").get("is_join").getAsInt() == 1;
    }

    private static List<String> titles(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(d -> ((DocumentListData) d).getTitle()).collect(Collectors.toList());
    }

    /** The titles of the articles, cases and videos listed on the screen. */
    private static List<String> articleTitles(View screen) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.mRecyclerView))
                .getAdapter()).getData().stream().map(a -> ((Article) a).getTable_name().equals("portal_post")
                        ? ((Article) a).getPost_title() : ((Article) a).getTitle()).collect(Collectors.toList());
    }

    private static int rows(View screen) {
        // This counts adapter data, which includes items scrolled out of view.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.mRecyclerView))
                .getAdapter()).getData().size();
    }

    @Test
    public void guidelinesAndPathwaysFilterByYearDepartmentAndScopeAndLoadMore() throws Exception {
        MainActivity activity = openAllServices();
        View guidelines = openService(activity, "指南规范", ClinicalPathwayFragment.class).requireView();
        // The first page holds ten guidelines, and loading more adds the remaining two.
        waitFor(() -> rows(guidelines) == 10);
        loadMore(guidelines.findViewById(R.id.smartRefresh));
        waitFor(() -> rows(guidelines) == 12);

        filter(guidelines, R.id.fl_year, "2024");
        // Choosing 2024 leaves four, and the scope filter then narrows those to three. The filters
        // combine rather than replace each other, and the year label still reads 2024.
        waitFor(() -> rows(guidelines) == 4);
        filter(guidelines, R.id.fl_scope, "国内指南");
        waitFor(() -> rows(guidelines) == 3);
        assertEquals("2024", ((TextView) guidelines.findViewById(R.id.tv_year)).getText().toString());
        assertEquals(List.of("中国高血压防治指南（2024年修订版）", "支气管哮喘防治指南", "急性胰腺炎诊治指南"),
                titles(guidelines.findViewById(R.id.mRecyclerView)));

        // Going back returns to all services, where the same fragment class opens the pathways
        // list.
        tap(guidelines.findViewById(R.id.imgBack));
        waitFor(() -> currentScreen(activity) instanceof AllActionFragment);
        View pathways = openService(activity, "临床路径", ClinicalPathwayFragment.class).requireView();
        waitFor(() -> rows(pathways) == 4);
        // With the department filter, only one of the four pathways remains.
        filter(pathways, R.id.fl_department, "骨科");
        waitFor(() -> rows(pathways) == 1);
        assertTrue(shows(pathways, "股骨颈骨折临床路径"));
    }

    @Test
    public void searchingGuidelinesByTitleFindsTheMatchingDocument() throws Exception {
        MainActivity activity = openAllServices();
        View guidelines = openService(activity, "指南规范", ClinicalPathwayFragment.class).requireView();
        // On the guidelines screen this button opens the document search.
        tap(guidelines.findViewById(R.id.imgShare));
        waitFor(() -> currentScreen(activity) instanceof SearchDocumentFragment);
        View search = currentScreen(activity).requireView();
        ((EditText) search.findViewById(R.id.etSearchContent)).setText("哮喘");
        tap(search.findViewById(R.id.tvSearch));
        // Only one guideline title contains the search word.
        waitFor(() -> rows(search) == 1);
        assertTrue(shows(search, "支气管哮喘防治指南"));
    }

    @Test
    public void aGuidelineOpensAsAPdfAndIsCollectedAndUncollected() throws Exception {
        MainActivity activity = openAllServices();
        View guidelines = openService(activity, "指南规范", ClinicalPathwayFragment.class).requireView();
        waitFor(() -> shows(guidelines, "慢性阻塞性肺疾病诊治指南（2025年版）"));
        clickText(guidelines, "慢性阻塞性肺疾病诊治指南（2025年版）");
        waitFor(() -> currentScreen(activity) instanceof PDFViewFragment);
        PDFViewFragment pdf = (PDFViewFragment) currentScreen(activity);
        TextView pager = pdf.requireView().findViewById(R.id.tv_pager_indicator);
        // The page indicator shows page one of four once the PDF has loaded.
        waitFor(() -> "1 / 4".contentEquals(pager.getText()));

        tap(pdf.requireView().findViewById(R.id.imgShare));
        // The same button toggles the collection: the first tap sets is_collection to 1, the
        // second sets it back to 0, and each is confirmed by a toast.
        waitFor(() -> pdf.documentData.is_collection() == 1);
        waitFor(() -> "收藏成功".equals(lastToast()));
        tap(pdf.requireView().findViewById(R.id.imgShare));
        waitFor(() -> pdf.documentData.is_collection() == 0);
        waitFor(() -> "取消成功".equals(lastToast()));
    }

    @Test
    public void healthTopicsSwipeAndOpenAllTopicsAndOneTopicsArticles() throws Exception {
        MainActivity activity = openAllServices();
        HealthTopicFragment topics = openService(activity, "健康专题", HealthTopicFragment.class);
        View view = topics.requireView();
        // The list first shows the articles of the banner's first topic.
        waitFor(() -> articleTitles(view).equals(List.of("冠脉造影基本操作演示", "胸痛2小时的中年男性",
                "2025版高血压防治指南要点解读")));
        // Pending replies arrive before the swipe, so the list checked next comes from the second
        // topic's request alone.
        waitForReplies();
        ((BannerViewPager<?>) view.findViewById(R.id.mBannerViewPager)).setCurrentItem(1);
        waitFor(() -> articleTitles(view).equals(List.of("反复咳嗽咳痰的老年患者", "慢阻肺急性加重的识别与处理")));

        clickText(view, "全部专题");
        waitFor(() -> currentScreen(activity) instanceof HealthTopicListFragment);
        View list = currentScreen(activity).requireView();
        waitFor(() -> shows(list, "呼吸健康"));
        View row = row(list, "呼吸健康");
        // The trailing space is part of the count label the row shows.
        assertTrue(shows(row, "2篇文章 "));
        // Tapping the topic's image opens that topic's articles.
        tap(row.findViewById(R.id.imgBanner));
        waitFor(() -> currentScreen(activity) instanceof HealthTopicArticleFragment);
        View articles = currentScreen(activity).requireView();
        // The two articles match the count shown on the row.
        waitFor(() -> articleTitles(articles).size() == 2);
        assertTrue(shows(articles, "呼吸健康"));

        clickText(articles, "反复咳嗽咳痰的老年患者");
        waitFor(() -> currentScreen(activity) instanceof ArticleDetailsFragment);
    }

    @Test
    public void anOnlineVisitTakesOneChosenOption() throws Exception {
        MainActivity activity = openAllServices();
        View visits = openService(activity, "线上拜访", OnlineVisitFragment.class).requireView();
        waitFor(() -> shows(visits, "新型降压药物临床应用拜访"));
        clickText(visits, "新型降压药物临床应用拜访");
        waitFor(() -> currentScreen(activity) instanceof OnlineVisitDetailFragment);
        View detail = currentScreen(activity).requireView();
        waitFor(() -> shows(detail, "华康医药"));

        tap(detail.findViewById(R.id.bt_join));
        // The join button opens a dialog of options. Committing with none picked is refused with a
        // toast, and the dialog stays open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btn_commit));
        waitFor(() -> "未选中任何选项".equals(lastToast()));
        assertTrue(dialog.isShowing());

        clickText(dialog.getWindow().getDecorView(), "已在临床使用");
        tap(dialog.findViewById(R.id.btn_commit));
        // With an option picked, the dialog closes at once on commit. The success toast follows
        // the server reply, after which the join button is disabled.
        assertFalse(dialog.isShowing());
        waitFor(() -> "提交成功".equals(lastToast()));
        assertFalse(detail.findViewById(R.id.bt_join).isEnabled());
        // Visit 1 is now recorded on the server as joined.
        assertTrue(joined(1, 1));
    }

    @Test
    public void aSurveyIsSentOnlyWithEveryQuestionAnswered() throws Exception {
        MainActivity activity = openAllServices();
        View surveys = openService(activity, "线上调研", OnlineVisitFragment.class).requireView();
        waitFor(() -> shows(surveys, "基层高血压管理现状调研"));
        clickText(surveys, "基层高血压管理现状调研");
        waitFor(() -> currentScreen(activity) instanceof OnlineSurveyDetailFragment);
        View detail = currentScreen(activity).requireView();
        waitFor(() -> shows(detail, "2：二级"));

        // Answering only one question is refused before anything is sent.
        clickText(detail, "2：二级");
        tap(detail.findViewById(R.id.bt_join));
        waitFor(() -> "您还有题目未选".equals(lastToast()));

        clickText(detail, "2：ACEI/ARB");
        clickText(detail, "4：β受体阻滞剂");
        tap(detail.findViewById(R.id.bt_join));
        // Once every question is answered, the survey is sent and the app returns to the list,
        // which uses the same fragment class as the visits list.
        waitFor(() -> currentScreen(activity) instanceof OnlineVisitFragment);
        assertEquals("提交成功", lastToast());
        assertTrue(joined(2, 3));
    }

    @Test
    public void everyServiceAsksAGuestToLogInFirst() throws Exception {
        MainActivity activity = startMain();
        tap(activity.findViewById(R.id.tv_more_action));
        waitFor(() -> currentScreen(activity) instanceof AllActionFragment);
        for (String service : List.of("指南规范", "临床路径", "线上拜访", "线上调研", "健康专题")) {
            // Toasts are cleared so lastToast reports this click's toast, not one from an earlier
            // service.
            ShadowToast.reset();
            clickText(currentScreen(activity).requireView(), service);
            assertEquals("请登录后查看", lastToast());
            // The guest stays on all services, and no service screen opens.
            assertTrue(currentScreen(activity) instanceof AllActionFragment);
        }
    }
}
