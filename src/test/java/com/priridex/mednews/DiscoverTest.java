package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment;
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment;
import com.priridex.mednews.ui.fragment.know.KnowTypeFragment;
import com.priridex.mednews.ui.fragment.news.NoticeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.Test;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.callback.NewsFragment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Jobs J37-J38: the discover tab's three feeds with their two tabs, and the messages tab. */
public class DiscoverTest extends AppTest {

    /** Taps the shown text as a finger would: the touch goes to the nearest clickable view around it. */
    static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no shown text \"" + text + "\"");
        while (!view.isClickable()) view = (View) view.getParent();
        tap(view);
    }

    static void tap(View view) {
        try {
            Thread.sleep(510); // the app ignores a tap within half a second of the last one
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app run, its clock included (delayed first loads, the refresh layout's animations),
     * until {@code condition} holds.
     */
    static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Posts a form to the stand-in as the user whose session token is given. */
    static JsonObject postAs(String token, String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).header("XX-Token", token)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Opens one of the discover tab's three entries from the main screen. */
    static KnowTypeFragment openCategory(MainActivity activity, String entry) {
        tap(activity.getWindow().getDecorView(), entry);
        KnowTypeFragment screen = (KnowTypeFragment) currentScreen(activity);
        assertTrue(shows(screen.requireView().findViewById(R.id.toolbar), entry));
        return screen;
    }

    /** The view of the category's tab 0 ("精彩发现") or 1 ("关注动态"). */
    static View page(KnowTypeFragment screen, int tab) {
        return screen.getFragments().get(tab).requireView();
    }

    static int items(View page) {
        return ((RecyclerView) page.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void eachCategoryShowsTheNewestAndTheFollowedGroupsContent() throws Exception {
        loginAs("13800000001"); // follows 心血管 and 骨科, not 呼吸
        MainActivity activity = startMain();
        openTab(activity, R.id.discover);
        String[][] categories = {
                {"最新资讯", "慢阻肺急性加重的识别与处理", "老年髋部骨折围手术期管理"},
                {"病案例库", "反复咳嗽咳痰的老年患者", "胸痛2小时的中年男性"},
                {"精彩视频", null, "冠脉造影基本操作演示"}};
        int[] newest = {3, 2, 1};
        int[] followed = {2, 1, 1};
        for (int i = 0; i < categories.length; i++) {
            String[] category = categories[i];
            KnowTypeFragment screen = openCategory(activity, category[0]);
            View newestPage = page(screen, 0);
            runUntil(() -> shows(newestPage, category[2]));
            assertEquals(newest[i], items(newestPage));

            tap(screen.requireView(), "关注动态");
            View followedPage = page(screen, 1);
            runUntil(() -> shows(followedPage, category[2]));
            assertEquals(followed[i], items(followedPage));
            if (category[1] != null) {
                assertTrue(shows(newestPage, category[1]));
                assertFalse(shows(followedPage, category[1]));
            }
            tap(screen.requireView().findViewById(R.id.imgBack));
        }
    }

    @Test
    public void pullingRefreshesLoadingMoreEndsTheListAndAnItemOpensItsDetail() throws Exception {
        String token = loginAs("13800000001").getToken();
        MainActivity activity = startMain();
        openTab(activity, R.id.discover);
        String noMore = activity.getString(R.string.srl_footer_nothing);
        KnowTypeFragment screen = openCategory(activity, "精彩视频");
        View newestPage = page(screen, 0);
        runUntil(() -> items(newestPage) == 1);
        ((SmartRefreshLayout) newestPage.findViewById(R.id.mSmartRefresh)).autoLoadMore();
        runUntil(() -> shows(newestPage, noMore));
        assertEquals(1, items(newestPage));
        tap(newestPage, "冠脉造影基本操作演示");
        assertTrue(currentScreen(activity) instanceof VideoDetailsFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(currentScreen(activity) instanceof KnowTypeFragment);
        tap(screen.requireView().findViewById(R.id.imgBack));

        screen = openCategory(activity, "最新资讯");
        tap(screen.requireView(), "关注动态");
        View followedPage = page(screen, 1);
        runUntil(() -> items(followedPage) == 2);
        postAs(token, "group/group_collect", "group_id", "2");
        SmartRefreshLayout refresh = followedPage.findViewById(R.id.mSmartRefresh);
        refresh.autoRefresh();
        runUntil(() -> shows(followedPage, "慢阻肺急性加重的识别与处理"));
        assertEquals(3, items(followedPage));
        refresh.autoLoadMore();
        runUntil(() -> shows(followedPage, noMore));
        assertEquals(3, items(followedPage));

        tap(followedPage, "慢阻肺急性加重的识别与处理");
        assertTrue(currentScreen(activity) instanceof ArticleDetailsFragment);
        assertEquals(2, currentScreen(activity).requireArguments().getInt("id"));
    }

    @Test
    public void loggedOutTheFollowedTabAsksToLogIn() {
        MainActivity activity = startMain();
        openTab(activity, R.id.discover);
        KnowTypeFragment screen = openCategory(activity, "病案例库");
        runUntil(() -> items(page(screen, 0)) == 2);
        tap(screen.requireView(), "关注动态");
        runUntil(() -> shows(page(screen, 1), "请先登录"));
    }

    /** The messages tab's view, among the main screen's tabs. */
    private static View messagesTab(MainActivity activity) {
        for (Fragment f : currentScreen(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) return f.requireView();
        }
        throw new AssertionError("no messages tab");
    }

    private static JsonObject newestMessage(String token) throws IOException {
        return postAs(token, "user/message_list", "page", "1", "limit", "20")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    @Test
    public void messagesShowUnderTheirDatesRefreshLoadMoreAndOneOpensAndReadsAsRead() throws Exception {
        String token = loginAs("13800000001").getToken();
        MainActivity activity = startMain();
        openTab(activity, R.id.consult);
        View tab = messagesTab(activity);
        runUntil(() -> shows(tab, "资质审核通过"));
        assertTrue(shows(tab, day(1749625200)));
        assertTrue(shows(tab, "新增考试题库"));
        assertTrue(shows(tab, day(1749432600)));
        assertEquals(6, items(tab)); // three dates, one message under each

        SmartRefreshLayout refresh = tab.findViewById(R.id.smartRefresh);
        boolean[] refreshed = {false};
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                refreshed[0] = success;
            }
        });
        refresh.autoRefresh();
        runUntil(() -> refreshed[0]);
        assertEquals(6, items(tab));
        refresh.autoLoadMore();
        String noMore = activity.getString(R.string.srl_footer_nothing);
        runUntil(() -> shows(tab, noMore));
        assertEquals(6, items(tab));

        assertEquals(0, newestMessage(token).get("is_read").getAsInt());
        tap(tab, "资质审核通过");
        assertTrue(currentScreen(activity) instanceof NoticeFragment);
        View detail = currentScreen(activity).requireView();
        TextView content = detail.findViewById(R.id.tv_content);
        runUntil(() -> content.getText().toString().contains("您的执业资质已审核通过。"));
        assertTrue(shows(detail, "资质审核通过"));
        assertTrue(shows(detail, day(1749625200)));
        assertEquals(1, newestMessage(token).get("is_read").getAsInt());
        tap(detail.findViewById(R.id.imgBack));
        assertEquals(R.id.mainFragment, Navigation.findNavController(activity, R.id.host_fragment)
                .getCurrentDestination().getId());
    }

    @Test
    public void loggedOutTheMessagesTabAsksToLogIn() {
        MainActivity activity = startMain();
        openTab(activity, R.id.consult);
        runUntil(() -> shows(messagesTab(activity), "请先登录"));
    }
}
