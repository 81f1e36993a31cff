/*
 * Drives the main screen's Mine tab through the harness in AppTest. Most tests log in a phone
 * number, seed server data with postOk, start the main activity, then open a Mine entry and check
 * the screen it leads to. openEntry joins these steps: it selects the tab through mineTab, clicks
 * the entry's text, idles so lists that load on first resume have fetched, and returns the screen
 * on top. Each seeding call here comes before startMain, so the screens find the data on their
 * first load. With no one logged in, a gated entry leads to the login screen instead.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.priridex.mednews.data.entity.Slide;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.fragment.browse.BrosweFragment;
import com.priridex.mednews.ui.fragment.collect.CollectFragment;
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment;
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment;
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment;
import com.priridex.mednews.ui.fragment.home.MyFocusFragment;
import com.priridex.mednews.ui.fragment.home.MyPublishFragment;
import com.priridex.mednews.ui.fragment.home.PDFViewFragment;
import com.priridex.mednews.ui.fragment.login.LoginFragment;
import com.priridex.mednews.ui.fragment.mine.FeedbackFragment;
import com.priridex.mednews.ui.fragment.mine.MyCommentFragment;
import com.priridex.mednews.ui.fragment.mine.WeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneId;

import app.mine.MineFragment;

/** The Mine tab, its header and banner, and the screens behind its entries. */
public class MineTest extends AppTest {

    /** The Mine tab's page of the main screen. */
    private static MineFragment mineTab(MainActivity activity) {
        // The tab is selected first, so the page looked up next is the one on screen and has a
        // view for requireView.
        openTab(activity, R.id.mine);
        return tabPage(activity, MineFragment.class);
    }

    /** A new user, logged in as the app keeps a session. */
    private static void newUser() throws Exception {
        // This number is used only by tests that post their own collections, likes and comments,
        // so counts such as the 20 and 21 comments rest only on what the test posts.
        loginAs("13900000012");
    }

    /** Opens the Mine tab's entry {@code text} and returns the screen it leads to. */
    private static Fragment openEntry(MainActivity activity, String text) {
        clickText(mineTab(activity).requireView(), text);
        // Lists that load on their first resume do so after a short delay.
        idleFor(500);
        return currentScreen(activity);
    }

    @Test
    public void mineTabShowsTheUserAndTheMineBanner() throws Exception {
        loginAs("13800000001");
        // Followed since the login: only the user centre knows the new count.
        postOk("group/group_collect", "group_id", "2");
        MainActivity activity = startMain();
        MineFragment mine = mineTab(activity);
        // Waits for the follow count shown after the follow posted above, then checks the name
        // from the same header.
        waitFor(() -> shows(mine.requireView(), "3"));
        assertTrue(shows(mine.requireView(), "张医生"));

        // findViewById returns a raw View subtype here, so assigning it to the parameterised
        // banner type is unchecked.
        @SuppressWarnings("unchecked")
        BannerViewPager<Slide> banner = mine.requireView().findViewById(R.id.mine_Banner);
        // The banner fills asynchronously; exactly one slide is expected before its title is read.
        waitFor(() -> banner.getData().size() == 1);
        assertEquals("成长值活动", banner.getData().get(0).getTitle());
    }

    @Test
    public void loggedOutAGatedEntryOpensTheLoginScreen() {
        MainActivity activity = startMain();
        // No login has happened in this test, so the collections entry is refused and the login
        // screen comes up.
        assertTrue(openEntry(activity, "我的收藏") instanceof LoginFragment);
    }

    @Test
    public void myPublicationsShowsAnEmptyPage() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "我的发布");
        assertTrue(screen instanceof MyPublishFragment);
        assertTrue(shows(screen.requireView(), "我的发布"));
        RecyclerView list = screen.requireView().findViewById(R.id.mRecyclerView);
        // This user has published nothing, so the list's adapter exists but holds zero items.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aboutUsShowsTheAppsVersion() {
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "了解我们");
        assertTrue(screen instanceof WeFragment);
        // The about screen is reached without a login, so this entry is not gated.
        assertTrue(shows(screen.requireView(), "V1.0.0"));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "意见反馈");
        assertTrue(screen instanceof FeedbackFragment);
        View root = screen.requireView();
        EditText text = root.findViewById(R.id.et_feedback);

        // An empty submission is refused and checked right after the click with no wait, before
        // any text is typed.
        clickText(root, "提交");
        assertEquals("请输入反馈内容", lastToast());

        text.setText("希望增加夜间模式");
        clickText(root, "提交");
        // Success depends on the server reply, so the toast is waited for; the cleared field is
        // checked only after it.
        waitFor(() -> "提交成功".equals(lastToast()));
        assertEquals("", text.getText().toString());
    }

    @Test
    public void feedbackAsksALoggedOutUserToLogIn() {
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "意见反馈");
        ((EditText) screen.requireView().findViewById(R.id.et_feedback)).setText("意见");
        clickText(screen.requireView(), "提交");
        assertEquals("请先登录", lastToast());
    }

    @Test
    public void collectionsShowWhatTheUserCollectedByTabAndOpenIt() throws Exception {
        newUser();
        // As the detail screens collect: the title goes with the object.
        postOk("favorite/obj_collect", "id", "2", "table_name", "portal_post",
                "title", "慢阻肺急性加重的识别与处理", "url", "");
        postOk("favorite/obj_collect", "id", "4", "table_name", "cases", "title", "胸痛2小时的中年男性", "url", "");
        postOk("favorite/obj_collect", "id", "2", "table_name", "document",
                "title", "慢性阻塞性肺疾病诊治指南（2025年版）", "description", "", "url", "");
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "我的收藏");
        assertTrue(screen instanceof CollectFragment);
        View root = screen.requireView();
        assertTrue(shows(root, "我的收藏"));
        // All five category tabs must be present; the tab name is the assertion message when one
        // is missing.
        for (String tab : new String[] {"文章", "案例", "视频", "指南规范", "临床路径"}) {
            assertTrue(tab, shows(root, tab));
        }
        // The first tab, articles, is shown on opening, so the article collected first appears
        // without a tab click.
        waitFor(() -> shows(root, "慢阻肺急性加重的识别与处理"));

        clickTab(root, "案例");
        waitFor(() -> shows(root, "胸痛2小时的中年男性"));
        ViewPager2 pager = root.findViewById(R.id.view_pager);
        // Cases are the second tab, so the pager sits at index 1.
        assertEquals(1, pager.getCurrentItem());
        clickText(root, "胸痛2小时的中年男性");
        Fragment detail = currentScreen(activity);
        assertTrue(detail instanceof ArticleDetailsFragment);
        // A collected case opens the article detail screen, told apart only by its id and
        // table_name arguments.
        assertEquals(4, detail.requireArguments().getInt("id"));
        assertEquals("cases", detail.requireArguments().getString("table_name"));

        // Going back returns to the same collections screen, so root still refers to its view.
        back(activity);
        clickTab(root, "指南规范");
        waitFor(() -> shows(root, "慢性阻塞性肺疾病诊治指南（2025年版）"));
        clickText(root, "慢性阻塞性肺疾病诊治指南（2025年版）");
        // A collected guideline opens the PDF viewer rather than a detail screen.
        assertTrue(currentScreen(activity) instanceof PDFViewFragment);
    }

    @Test
    public void aCollectionsListThatCannotBeReloadedShowsTheErrorPage() throws Throwable {
        newUser();
        postOk("favorite/obj_collect", "id", "2", "table_name", "portal_post",
                "title", "慢阻肺急性加重的识别与处理", "url", "");
        MainActivity activity = startMain();
        View root = openEntry(activity, "我的收藏").requireView();
        waitFor(() -> shows(root, "慢阻肺急性加重的识别与处理"));
        // Each tab page holds its own refresh layout; only the current tab's one is shown, so
        // isShown picks it.
        SmartRefreshLayout list = (SmartRefreshLayout) find(root, v -> v instanceof SmartRefreshLayout && v.isShown());
        // With the server down, a pull to refresh fails: the error page appears and the refresh
        // layout returns to its idle None state.
        withServerDown(() -> {
            refresh(list);
            waitFor(() -> shows(root, "加载失败，点击重试"));
            waitFor(() -> list.getState() == RefreshState.None);
        });
    }

    @Test
    public void likesShowWhatTheUserLikedInThreeTabs() throws Exception {
        newUser();
        // A like on video_manage id 6, whose title the video tab is then expected to show.
        postOk("like/obj_like", "id", "6", "table_name", "video_manage");
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "我的点赞");
        View root = screen.requireView();
        assertTrue(shows(root, "我的点赞"));
        // Likes carry three tabs, so the guideline tab present in collections is absent here.
        assertTrue(!shows(root, "指南规范"));
        clickTab(root, "视频");
        waitFor(() -> shows(root, "冠脉造影基本操作演示"));
        clickText(root, "冠脉造影基本操作演示");
        assertTrue(currentScreen(activity) instanceof VideoDetailsFragment);
    }

    @Test
    public void historyShowsOpenedItemsByDayAndOpensThem() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        String article = "2025版高血压防治指南要点解读";
        // The home list loads first; its article is opened so that the history has an entry from
        // today.
        waitFor(() -> shows(root(activity), article));
        openDetail(root(activity), article);
        waitFor(() -> currentScreen(activity) instanceof ArticleDetailsFragment
                && text(currentScreen(activity).requireView(), R.id.tv_title).equals(article));
        back(activity);
        Fragment screen = openEntry(activity, "浏览记录");
        assertTrue(screen instanceof BrosweFragment);
        View root = screen.requireView();
        // Today is taken in the Asia/Shanghai zone so the expected day header matches the date the
        // list groups the new opening under.
        String today = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString();
        // Opened just now, the article heads the list under today; the seeded opening is older.
        waitFor(() -> shows(root, article) && shows(root, "老年髋部骨折围手术期管理"));
        assertTrue(shows(root, today));
        // The seeded opening sits under its own older day header.
        assertTrue(shows(root, "2025-06-09"));

        clickTab(root, "案例");
        // As in openEntry, each tab's list loads after a short delay, so the test idles before
        // waiting on its content.
        idleFor(500);
        waitFor(() -> shows(root, "反复咳嗽咳痰的老年患者"));
        clickTab(root, "视频");
        idleFor(500);
        waitFor(() -> shows(root, "冠脉造影基本操作演示"));
        clickText(root, "冠脉造影基本操作演示");
        Fragment detail = currentScreen(activity);
        assertTrue(detail instanceof VideoDetailsFragment);
        // The history row opens the video detail screen with the video's id as its argument.
        assertEquals(6, detail.requireArguments().getInt("id"));
    }

    @Test
    public void unfollowingAGroupRemovesItFromMyFollows() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "我的关注");
        assertTrue(screen instanceof MyFocusFragment);
        View root = screen.requireView();
        waitFor(() -> shows(root, "骨科") && shows(root, "心血管"));

        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        // Row 1 is checked to be the orthopaedics group before its follow button is tapped, so the
        // index is known to point at it.
        View row = list.getChildAt(1);
        assertTrue(shows(row, "骨科"));
        tap(row.findViewById(R.id.tv_focus));
        // After unfollowing, the row stays but its button reads the follow label until the list is
        // reopened.
        waitFor(() -> shows(list.getChildAt(1), "关注"));

        back(activity);
        View again = openEntry(activity, "我的关注").requireView();
        waitFor(() -> shows(again, "心血管"));
        // Reopening reloads the list from the server, which no longer has the unfollowed group.
        assertTrue(!shows(again, "骨科"));

        clickText(again, "心血管");
        Fragment group = currentScreen(activity);
        assertTrue(group instanceof GroupDetailsFragment);
        // The remaining cardiology group opens its group detail screen with id 1.
        assertEquals(1, group.requireArguments().getInt("id"));
    }

    @Test
    public void myCommentsListTheUsersCommentsWithTheirContentPageByPage() throws Exception {
        newUser();
        // Twenty comments on article 1, then one on case 4: 21 in all, one more than the first
        // page holds.
        for (int i = 1; i <= 20; i++) {
            postOk("comments/setComments", "object_id", "1", "to_user_id", "9", "table_name", "portal_post",
                    "content", "评论" + i);
        }
        postOk("comments/setComments", "object_id", "4", "to_user_id", "9", "table_name", "cases",
                "content", "心电图改变很典型");
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "我的评论");
        assertTrue(String.valueOf(screen), screen instanceof MyCommentFragment);
        View root = screen.requireView();
        // The case comment, posted last, is on the first page of 20, so the next page brings one
        // of the older ones.
        waitFor(() -> shows(root, "心电图改变很典型"));
        // Each comment shows with the title of the item it was made on, here case 4's.
        assertTrue(shows(root, "胸痛2小时的中年男性"));

        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        assertEquals(20, list.getAdapter().getItemCount());
        loadMore(root.findViewById(R.id.smartRefresh));
        // Loading more is idled for before waiting, and must bring the count from 20 to exactly
        // 21.
        idleFor(1000);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
    }
}
