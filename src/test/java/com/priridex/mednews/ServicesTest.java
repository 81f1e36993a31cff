package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J26-J31: the services behind "全部服务" on the home tab, as a logged-in user reaches them. */
public class ServicesTest extends AppTest {
    private static String token;

    /** The text of the latest toast, or null. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Lets the app run, its clock as well as the replies from the stand-in, until {@code condition} holds: the
     * screens load their data a moment after they first show.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in, starts the app and opens "全部服务" from the home tab. */
    private static MainActivity openAllServices() throws Exception {
        token = loginAs("13800000001").getToken();
        MainActivity activity = startMain();
        activity.findViewById(R.id.tv_more_action).performClick();
        await(() -> currentScreen(activity) instanceof AllActionFragment);
        return activity;
    }

    /** Taps one of the services and waits for its screen. */
    private static <T> T openService(MainActivity activity, String name, Class<T> screen) throws Exception {
        tap(currentScreen(activity).requireView(), name);
        await(() -> screen.isInstance(currentScreen(activity)));
        return screen.cast(currentScreen(activity));
    }

    /**
     * Taps the shown text: the touch lands on the nearest view, itself or a parent, that handles clicks. Like a
     * user, it waits a moment first: the app ignores a second navigation within half a second.
     */
    private static void tap(View root, String text) throws InterruptedException {
        Thread.sleep(600);
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no shown text \"" + text + "\"");
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks {@code text} in the filter popup that the filter {@code filterId} opens. */
    private static void filter(View screen, int filterId, String text) {
        screen.findViewById(filterId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gv_tag);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_tag)).getText())) {
                grid.performItemClick(grid.getChildAt(i), i, grid.getItemIdAtPosition(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no filter \"" + text + "\"");
    }

    /** Whether the stand-in has the logged-in user's answer to visit (type 1) or survey (type 2) {@code id}. */
    private static boolean joined(int type, int id) {
        Request request = new Request.Builder().url(server.baseUrl() + "survey/visit_detail").header("XX-Token", token)
                .post(new FormBody.Builder().add("id", String.valueOf(id)).add("type", String.valueOf(type)).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return reply.getAsJsonObject("data").get("is_join").getAsInt() == 1;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.mRecyclerView))
                .getAdapter()).getData().size();
    }

    @Test
    public void guidelinesAndPathwaysFilterByYearDepartmentAndScopeAndLoadMore() throws Exception {
        MainActivity activity = openAllServices();
        View guidelines = openService(activity, "指南规范", ClinicalPathwayFragment.class).requireView();
        await(() -> rows(guidelines) == 10);
        ((SmartRefreshLayout) guidelines.findViewById(R.id.smartRefresh)).autoLoadMore();
        await(() -> rows(guidelines) == 12);

        filter(guidelines, R.id.fl_year, "2024");
        await(() -> rows(guidelines) == 4);
        filter(guidelines, R.id.fl_scope, "国内指南");
        await(() -> rows(guidelines) == 3);
        assertEquals("2024", ((TextView) guidelines.findViewById(R.id.tv_year)).getText().toString());
        assertEquals(List.of("中国高血压防治指南（2024年修订版）", "支气管哮喘防治指南", "急性胰腺炎诊治指南"),
                titles(guidelines.findViewById(R.id.mRecyclerView)));

        guidelines.findViewById(R.id.imgBack).performClick();
        await(() -> currentScreen(activity) instanceof AllActionFragment);
        View pathways = openService(activity, "临床路径", ClinicalPathwayFragment.class).requireView();
        await(() -> rows(pathways) == 4);
        filter(pathways, R.id.fl_department, "骨科");
        await(() -> rows(pathways) == 1);
        assertTrue(shows(pathways, "股骨颈骨折临床路径"));
    }

    @Test
    public void searchingGuidelinesByTitleFindsTheMatchingDocument() throws Exception {
        MainActivity activity = openAllServices();
        View guidelines = openService(activity, "指南规范", ClinicalPathwayFragment.class).requireView();
        guidelines.findViewById(R.id.imgShare).performClick();
        await(() -> currentScreen(activity) instanceof SearchDocumentFragment);
        View search = currentScreen(activity).requireView();
        ((EditText) search.findViewById(R.id.etSearchContent)).setText("哮喘");
        search.findViewById(R.id.tvSearch).performClick();
        await(() -> rows(search) == 1);
        assertTrue(shows(search, "支气管哮喘防治指南"));
    }

    @Test
    public void aGuidelineOpensAsAPdfAndIsCollectedAndUncollected() throws Exception {
        MainActivity activity = openAllServices();
        View guidelines = openService(activity, "指南规范", ClinicalPathwayFragment.class).requireView();
        await(() -> shows(guidelines, "慢性阻塞性肺疾病诊治指南（2025年版）"));
        tap(guidelines, "慢性阻塞性肺疾病诊治指南（2025年版）");
        await(() -> currentScreen(activity) instanceof PDFViewFragment);
        PDFViewFragment pdf = (PDFViewFragment) currentScreen(activity);
        TextView pager = pdf.requireView().findViewById(R.id.tv_pager_indicator);
        await(() -> "1 / 4".contentEquals(pager.getText()));

        pdf.requireView().findViewById(R.id.imgShare).performClick();
        await(() -> pdf.documentData.is_collection() == 1);
        await(() -> "收藏成功".equals(toast()));
        Thread.sleep(600); // the collect button ignores a second tap within 500 ms
        pdf.requireView().findViewById(R.id.imgShare).performClick();
        await(() -> pdf.documentData.is_collection() == 0);
        await(() -> "取消成功".equals(toast()));
    }

    @Test
    public void healthTopicsSwipeAndOpenAllTopicsAndOneTopicsArticles() throws Exception {
        MainActivity activity = openAllServices();
        HealthTopicFragment topics = openService(activity, "健康专题", HealthTopicFragment.class);
        View view = topics.requireView();
        await(() -> articleTitles(view).equals(List.of("冠脉造影基本操作演示", "胸痛2小时的中年男性",
                "2025版高血压防治指南要点解读")));
        ((BannerViewPager<?>) view.findViewById(R.id.mBannerViewPager)).setCurrentItem(1);
        await(() -> articleTitles(view).equals(List.of("反复咳嗽咳痰的老年患者", "慢阻肺急性加重的识别与处理")));

        tap(view, "全部专题");
        await(() -> currentScreen(activity) instanceof HealthTopicListFragment);
        View list = currentScreen(activity).requireView();
        await(() -> shows(list, "呼吸健康"));
        View row = findText(list, "呼吸健康");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        assertTrue(shows(row, "2篇文章 "));
        row.findViewById(R.id.imgBanner).performClick();
        await(() -> currentScreen(activity) instanceof HealthTopicArticleFragment);
        View articles = currentScreen(activity).requireView();
        await(() -> articleTitles(articles).size() == 2);
        assertTrue(shows(articles, "呼吸健康"));

        tap(articles, "反复咳嗽咳痰的老年患者");
        await(() -> currentScreen(activity) instanceof ArticleDetailsFragment);
    }

    @Test
    public void anOnlineVisitTakesOneChosenOption() throws Exception {
        MainActivity activity = openAllServices();
        View visits = openService(activity, "线上拜访", OnlineVisitFragment.class).requireView();
        await(() -> shows(visits, "新型降压药物临床应用拜访"));
        tap(visits, "新型降压药物临床应用拜访");
        await(() -> currentScreen(activity) instanceof OnlineVisitDetailFragment);
        View detail = currentScreen(activity).requireView();
        await(() -> shows(detail, "华康医药"));

        detail.findViewById(R.id.bt_join).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_commit).performClick();
        await(() -> "未选中任何选项".equals(toast()));
        assertTrue(dialog.isShowing());

        tap(dialog.getWindow().getDecorView(), "已在临床使用");
        dialog.findViewById(R.id.btn_commit).performClick();
        assertFalse(dialog.isShowing());
        await(() -> "提交成功".equals(toast()));
        assertFalse(detail.findViewById(R.id.bt_join).isEnabled());
        assertTrue(joined(1, 1));
    }

    @Test
    public void aSurveyIsSentOnlyWithEveryQuestionAnswered() throws Exception {
        MainActivity activity = openAllServices();
        View surveys = openService(activity, "线上调研", OnlineVisitFragment.class).requireView();
        await(() -> shows(surveys, "基层高血压管理现状调研"));
        tap(surveys, "基层高血压管理现状调研");
        await(() -> currentScreen(activity) instanceof OnlineSurveyDetailFragment);
        View detail = currentScreen(activity).requireView();
        await(() -> shows(detail, "2：二级"));

        tap(detail, "2：二级");
        detail.findViewById(R.id.bt_join).performClick();
        await(() -> "您还有题目未选".equals(toast()));

        tap(detail, "2：ACEI/ARB");
        tap(detail, "4：β受体阻滞剂");
        detail.findViewById(R.id.bt_join).performClick();
        await(() -> currentScreen(activity) instanceof OnlineVisitFragment);
        assertEquals("提交成功", toast());
        assertTrue(joined(2, 3));
    }

    @Test
    public void everyServiceAsksAGuestToLogInFirst() throws Exception {
        MainActivity activity = startMain();
        activity.findViewById(R.id.tv_more_action).performClick();
        await(() -> currentScreen(activity) instanceof AllActionFragment);
        for (String service : List.of("指南规范", "临床路径", "线上拜访", "线上调研", "健康专题")) {
            ShadowToast.reset();
            tap(currentScreen(activity).requireView(), service);
            assertEquals("请登录后查看", toast());
            assertTrue(currentScreen(activity) instanceof AllActionFragment);
        }
    }
}
