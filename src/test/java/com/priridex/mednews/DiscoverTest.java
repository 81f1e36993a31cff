/*
 * Exercises the discover tab's three categories and the messages tab through the real
 * MainActivity, logging the seeded user in, or not, before startMain so every test starts from a
 * fixed data set. openCategory, page and items form the shared path. They open an entry, take the
 * fragment behind tab 0 or tab 1, and count the rows in that page's RecyclerView adapter. Lists
 * load asynchronously, so every count or text check comes after a waitFor on content that appears
 * only once loading is done.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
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
import java.util.Date;
import java.util.Locale;

import app.callback.NewsFragment;

/** The discover tab's three feeds with their two tabs, and the messages tab. */
public class DiscoverTest extends AppTest {

    /** Opens one of the discover tab's three entries from the main screen. */
    static KnowTypeFragment openCategory(MainActivity activity, String entry) {
        // All three entries open the same KnowTypeFragment class, so the cast only proves the
        // screen type. The toolbar check afterwards proves that the tapped category is the one
        // that opened.
        clickText(root(activity), entry);
        KnowTypeFragment screen = (KnowTypeFragment) currentScreen(activity);
        assertTrue(shows(screen.requireView().findViewById(R.id.toolbar), entry));
        return screen;
    }

    /** The view of the category's tab 0 ("精彩发现") or 1 ("关注动态"). */
    static View page(KnowTypeFragment screen, int tab) {
        // requireView throws while the tab's fragment has no view, so callers switch to tab 1 with
        // clickTab before taking its page.
        return screen.getFragments().get(tab).requireView();
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows scrolled off screen
     * still count.
     */
    static int items(View page) {
        return ((RecyclerView) page.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void eachCategoryShowsTheNewestAndTheFollowedGroupsContent() throws Exception {
        loginAs("13800000001"); // follows 心血管 and 骨科, not 呼吸
        MainActivity activity = startMain();
        openTab(activity, R.id.discover);
        // Each row holds the entry to tap, a title that only the newest feed has (null when no
        // such item exists), and a title that both feeds show.
        String[][] categories = {
                {"最新资讯", "慢阻肺急性加重的识别与处理", "老年髋部骨折围手术期管理"},
                {"病案例库", "反复咳嗽咳痰的老年患者", "胸痛2小时的中年男性"},
                {"精彩视频", null, "冠脉造影基本操作演示"}};
        // These are paired by index with categories. For example, 最新资讯 shows 3 newest and 2
        // followed items, because its 呼吸 article belongs to a group the user does not follow.
        int[] newest = {3, 2, 1};
        int[] followed = {2, 1, 1};
        for (int i = 0; i < categories.length; i++) {
            String[] category = categories[i];
            KnowTypeFragment screen = openCategory(activity, category[0]);
            View newestPage = page(screen, 0);
            // Counting before the shared title appears could read a list that is still loading.
            waitFor(() -> shows(newestPage, category[2]));
            assertEquals(newest[i], items(newestPage));

            clickTab(screen.requireView(), "关注动态");
            View followedPage = page(screen, 1);
            waitFor(() -> shows(followedPage, category[2]));
            assertEquals(followed[i], items(followedPage));
            // This runs only after both pages have shown their shared title, so the assertFalse
            // cannot pass merely because the followed page is still empty.
            if (category[1] != null) {
                assertTrue(shows(newestPage, category[1]));
                assertFalse(shows(followedPage, category[1]));
            }
            // Going back lands on the discover tab again, so the next iteration's clickText on the
            // root finds the next entry.
            tap(screen.requireView().findViewById(R.id.imgBack));
        }
    }

    @Test
    public void pullingRefreshesLoadingMoreEndsTheListAndAnItemOpensItsDetail() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        openTab(activity, R.id.discover);
        // The refresh library's "no more data" footer text. Waiting for it proves that loading
        // more reached the end of the list.
        String noMore = activity.getString(R.string.srl_footer_nothing);
        KnowTypeFragment screen = openCategory(activity, "精彩视频");
        View newestPage = page(screen, 0);
        waitFor(() -> items(newestPage) == 1);
        // The video feed has a single item, so loading more appends nothing and the count stays at
        // 1.
        loadMore(newestPage.findViewById(R.id.mSmartRefresh));
        waitFor(() -> shows(newestPage, noMore));
        assertEquals(1, items(newestPage));
        clickText(newestPage, "冠脉造影基本操作演示");
        assertTrue(currentScreen(activity) instanceof VideoDetailsFragment);
        // Back from the detail must return to the same category screen, not to the discover tab.
        back(activity);
        assertTrue(currentScreen(activity) instanceof KnowTypeFragment);
        tap(screen.requireView().findViewById(R.id.imgBack));

        screen = openCategory(activity, "最新资讯");
        clickTab(screen.requireView(), "关注动态");
        View followedPage = page(screen, 1);
        waitFor(() -> items(followedPage) == 2);
        // Follows group 2 through the API, outside the app's UI, so only a pull to refresh can
        // bring that group's article into the followed list: 2 items become 3.
        post("group/group_collect", "group_id", "2");
        SmartRefreshLayout list = followedPage.findViewById(R.id.mSmartRefresh);
        refresh(list);
        waitFor(() -> shows(followedPage, "慢阻肺急性加重的识别与处理"));
        assertEquals(3, items(followedPage));
        // The third item fills the followed list, so a further load ends with the footer and the
        // count stays at 3.
        loadMore(list);
        waitFor(() -> shows(followedPage, noMore));
        assertEquals(3, items(followedPage));

        clickText(followedPage, "慢阻肺急性加重的识别与处理");
        assertTrue(currentScreen(activity) instanceof ArticleDetailsFragment);
        // The article detail receives its article id through the fragment arguments. For this
        // title the id is 2.
        assertEquals(2, currentScreen(activity).requireArguments().getInt("id"));
    }

    @Test
    public void loggedOutTheFollowedTabAsksToLogIn() {
        MainActivity activity = startMain();
        openTab(activity, R.id.discover);
        KnowTypeFragment screen = openCategory(activity, "病案例库");
        // The newest page loads first, so the tab switch happens on a settled screen.
        waitFor(() -> items(page(screen, 0)) == 2);
        clickTab(screen.requireView(), "关注动态");
        waitFor(() -> shows(page(screen, 1), "请先登录"));
    }

    /**
     * Reads the first message straight from the API, so its read flag can be checked apart from
     * what the UI shows.
     */
    private static JsonObject newestMessage() throws IOException {
        return post("user/message_list", "page", "1", "limit", "20")
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    private static String day(long seconds) {
        // The timestamps are in seconds while Date takes milliseconds, hence the factor of 1000.
        // The result is formatted as yyyy-MM-dd so it can be compared with the date headers in the
        // list.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    @Test
    public void messagesShowUnderTheirDatesRefreshLoadMoreAndOneOpensAndReadsAsRead() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        openTab(activity, R.id.consult);
        View tab = tabPage(activity, NewsFragment.class).requireView();
        waitFor(() -> shows(tab, "资质审核通过"));
        assertTrue(shows(tab, day(1749625200)));
        assertTrue(shows(tab, "新增考试题库"));
        assertTrue(shows(tab, day(1749432600)));
        // The first two headers are checked above; the third date header accounts for the
        // remaining two rows.
        assertEquals(6, items(tab)); // three dates, one message under each

        SmartRefreshLayout list = tab.findViewById(R.id.smartRefresh);
        // A one-element array lets the anonymous listener set a flag that the waitFor lambda
        // reads, since captured locals must be effectively final.
        boolean[] refreshed = {false};
        list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // Keeps the success flag, so the wait passes only after a successful refresh and
                // not after any finished header.
                refreshed[0] = success;
            }
        });
        refresh(list);
        waitFor(() -> refreshed[0]);
        // A refresh reloads the first page in place. The count staying at 6 shows that nothing was
        // appended twice.
        assertEquals(6, items(tab));
        loadMore(list);
        String noMore = activity.getString(R.string.srl_footer_nothing);
        waitFor(() -> shows(tab, noMore));
        assertEquals(6, items(tab));

        // The message is unread before it is opened. The same server record must read 1 after the
        // detail screen has loaded.
        assertEquals(0, newestMessage().get("is_read").getAsInt());
        clickText(tab, "资质审核通过");
        assertTrue(currentScreen(activity) instanceof NoticeFragment);
        View detail = currentScreen(activity).requireView();
        TextView content = detail.findViewById(R.id.tv_content);
        // The detail content arrives asynchronously, so the title and date checks wait for the
        // body text first.
        waitFor(() -> content.getText().toString().contains("您的执业资质已审核通过。"));
        assertTrue(shows(detail, "资质审核通过"));
        assertTrue(shows(detail, day(1749625200)));
        assertEquals(1, newestMessage().get("is_read").getAsInt());
        tap(detail.findViewById(R.id.imgBack));
        // The notice's back button must return to the main destination of the host navigation
        // graph.
        assertEquals(R.id.mainFragment, Navigation.findNavController(activity, R.id.host_fragment)
                .getCurrentDestination().getId());
    }

    @Test
    public void loggedOutTheMessagesTabAsksToLogIn() {
        MainActivity activity = startMain();
        openTab(activity, R.id.consult);
        // A logged-out user gets the login prompt on the messages page instead of a list.
        waitFor(() -> shows(tabPage(activity, NewsFragment.class).requireView(), "请先登录"));
    }
}
