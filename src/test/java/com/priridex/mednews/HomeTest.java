/*
 * Drives the home tab's screens through taps against the stub server and checks what each one
 * shows. Most tests start the app with startMain or startLoggedIn, wait for text to appear, tap
 * through the AppTest helpers, and then compare the views, toasts, dialogs or started intents with
 * the server's seeded data. Screen checks go through currentScreen, because each tap may move the
 * navigation graph to a new screen. The update tests publish a release on the server before the
 * app starts, so that the prompt appears on launch.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.priridex.mednews.data.entity.UserInfoData;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.fragment.classify.ClassifyListFragment;
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment;
import com.priridex.mednews.ui.fragment.group.GroupProductDetailFragment;
import com.priridex.mednews.ui.fragment.home.AllActionFragment;
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment;
import com.priridex.mednews.ui.fragment.home.HealthTopicFragment;
import com.priridex.mednews.ui.fragment.home.MoreFragment;
import com.priridex.mednews.ui.fragment.home.MyFocusFragment;
import com.priridex.mednews.ui.fragment.home.OnlineVisitFragment;
import com.priridex.mednews.ui.fragment.search.SearchFragment;
import com.priridex.mednews.ui.fragment.search.SearchListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.zip.ZipFile;

import app.global.AppViewModelHolder;
import app.update.ConfirmDialog;

/** The home tab, its feeds, groups, search, all services and the update prompt. */
public class HomeTest extends AppTest {
    private static final String USER = "13800000001";

    /** The follow button beside the shown name {@code name} in a list row. */
    static TextView followButton(View root, String name) {
        // Starts from the text's parent and climbs until that subtree holds a tv_focus. The name
        // must be shown, and the first button found under the row is the one returned.
        View row = (View) findText(root, name).getParent();
        while (row.findViewById(R.id.tv_focus) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tv_focus);
    }

    /**
     * Logs in before the activity starts, so the home tab's first requests already carry the token
     * and the user's follows.
     */
    static MainActivity startLoggedIn() throws Exception {
        loginAs(USER);
        return startMain();
    }

    @Test
    public void homeShowsTheBannerAndTheFeedWithTheUsersFollowsAndSwitchesToGrid() throws Exception {
        MainActivity activity = startLoggedIn();
        View root = root(activity);
        // Waiting for the follow label as well as an article makes sure the feed has been filled
        // with this user's follow state, and not only with articles.
        waitFor(() -> shows(root, "2025版高血压防治指南要点解读") && shows(root, "已关注"));

        BannerViewPager<?> banner = root.findViewById(R.id.mBanner);
        assertEquals(2, banner.getData().size());
        assertTrue(shows(root, "慢阻肺急性加重的识别与处理"));
        assertTrue(shows(root, "老年髋部骨折围手术期管理"));
        assertEquals("已关注", followButton(root, "心血管").getText().toString());
        assertEquals("关注", followButton(root, "呼吸").getText().toString());

        tap(root.findViewById(R.id.iv_change_list_display));
        // Three parents up from the section title is the RecyclerView holding the feed, whose
        // layout manager the toggle should swap for a grid.
        RecyclerView feed = (RecyclerView) findText(root, "发现资讯").getParent().getParent().getParent();
        assertTrue(feed.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(shows(root, "2025版高血压防治指南要点解读"));
    }

    @Test
    public void bannerTakesNewSlidesThatArriveWhileItTurns() throws Exception {
        UserInfoData session = loginAs(USER);
        MainActivity activity = startMain();
        BannerViewPager<?> banner = root(activity).findViewById(R.id.mBanner);
        waitFor(() -> banner.getData().size() == 2);
        ViewPager2 pager = (ViewPager2) banner.getChildAt(0);
        // The banner turns every 3 s of the app's clock; its frames come only as the clock runs on.
        ShadowChoreographer.setPaused(true);
        // Runs the app's clock forward in 20 ms steps, at most 200 of them (4 s), which is past
        // the 3 s turn interval. It stops as soon as the pager starts its fake drag.
        for (int i = 0; i < 200 && !pager.isFakeDragging(); i++) idleFor(20);
        assertTrue(pager.isFakeDragging());
        Object shown = banner.getData().get(0);

        // A login sets the user again, and the home tab asks for the index; the app's clock stands until its slides
        // are in, so the turn is still under way.
        AppViewModelHolder.getAppViewModel().getUserInfo().setValue(session.getUser());
        // Uses idle and not waitFor here, because waitFor runs the clock forward by 20 ms each
        // round and would let the drag finish before the new slides arrive.
        long end = System.currentTimeMillis() + 10_000;
        while (banner.getData().get(0) == shown && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }

        // The new slide list has replaced the old one mid-turn. The drag must have been stopped
        // and the pager reset to the first item, still with two slides.
        assertTrue(banner.getData().get(0) != shown);
        assertFalse(pager.isFakeDragging());
        assertEquals(0, banner.getCurrentItem());
        assertEquals(2, banner.getData().size());
    }

    @Test
    public void followingAGroupFromTheFeedTogglesItAndTheFollowFeedReloads() throws Exception {
        MainActivity activity = startLoggedIn();
        View root = root(activity);
        waitFor(() -> shows(root, "呼吸") && shows(root, "已关注"));

        tap(followButton(root, "呼吸"));
        // The label changes only after the server's reply, so the test waits for it rather than
        // reading it straight after the tap.
        waitFor(() -> "已关注".contentEquals(followButton(root, "呼吸").getText()));
        assertEquals("关注成功", lastToast());
        clickTab(root, "关注");
        // The follow feed lists the newly followed group's article only because the follow reached
        // the server first.
        waitFor(() -> shows(root, "慢阻肺急性加重的识别与处理"));

        clickTab(root, "发现");
        tap(followButton(root, "呼吸"));
        waitFor(() -> "关注".contentEquals(followButton(root, "呼吸").getText()));
        assertEquals("取消成功", lastToast());
    }

    @Test
    public void followFeedShowsTheFollowedGroupsAndTheirArticlesAndLoadsMore() throws Exception {
        MainActivity activity = startLoggedIn();
        View root = root(activity);
        clickTab(root, "关注");
        waitFor(() -> shows(root, "查看更多") && shows(root, "老年髋部骨折围手术期管理"));

        assertTrue(shows(root, "心血管"));
        assertTrue(shows(root, "骨科"));
        assertTrue(shows(root, "2025版高血压防治指南要点解读"));
        assertFalse(shows(root, "慢阻肺急性加重的识别与处理"));

        // Several pages use the same mSmartRefresh id, so only the one that is shown is taken.
        SmartRefreshLayout list = (SmartRefreshLayout) find(root, v -> v.getId() == R.id.mSmartRefresh && v.isShown());
        loadMore(list);
        // Waiting for the state to return to None means the load-more reply has been handled; the
        // first page's article must still be there afterwards.
        waitFor(() -> list.getState() == RefreshState.None);
        assertTrue(shows(root, "2025版高血压防治指南要点解读"));

        clickText(root, "查看更多");
        waitFor(() -> currentScreen(activity) instanceof MyFocusFragment);
        back(activity);
        clickText(root, "骨科");
        waitFor(() -> currentScreen(activity) instanceof GroupDetailsFragment);
    }

    @Test
    public void followFeedAsksALoggedOutUserToLogIn() {
        MainActivity activity = startMain();
        View root = root(activity);
        clickTab(root, "关注");
        waitFor(() -> shows(root, "请先登录"));
    }

    @Test
    public void categoriesListTheGroupsByTypeAndFollowFromTheList() throws Exception {
        MainActivity activity = startMain();
        View root = root(activity);
        clickText(root, "全部分类");
        // A logged-out tap shows the login toast and stays on the home screen instead of opening
        // the categories.
        assertEquals("请登录后查看", lastToast());
        assertFalse(currentScreen(activity) instanceof ClassifyListFragment);

        loginAs(USER);
        clickText(root, "全部分类");
        waitFor(() -> currentScreen(activity) instanceof ClassifyListFragment);
        View screen = currentScreen(activity).requireView();
        waitFor(() -> shows(screen, "呼吸"));
        assertEquals("已关注", followButton(screen, "心血管").getText().toString());

        tap(followButton(screen, "呼吸"));
        waitFor(() -> "已关注".contentEquals(followButton(screen, "呼吸").getText()));
        // Asks the server directly: the two follows seen on the follow feed (心血管 and 骨科) plus the
        // one just made give 3.
        assertEquals(3, post("group/group_collect_list").getAsJsonArray("data").size());

        clickTab(screen, "企业资讯");
        waitFor(() -> shows(screen, "骨科"));
        // The second category tab lists only its own groups, so a group from the first tab must be
        // gone.
        assertFalse(shows(screen, "心血管"));
    }

    @Test
    public void groupPageShowsItsIntroductionAndEachTab() throws Exception {
        MainActivity activity = startLoggedIn();
        View root = root(activity);
        waitFor(() -> shows(root, "心血管"));
        clickText(root, "心血管");
        waitFor(() -> currentScreen(activity) instanceof GroupDetailsFragment);
        View screen = currentScreen(activity).requireView();
        waitFor(() -> shows(screen, "2025版高血压防治指南要点解读"));
        TextView intro = screen.findViewById(R.id.tv_group_desc);
        waitFor(() -> intro.getText().toString().contains("心血管专栏汇集"));
        // The case count shown in the group header must match the one case listed under the case
        // tab.
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_cases_count)).getText().toString());
        TextView follow = screen.findViewById(R.id.tv_focus);
        assertEquals("已关注", follow.getText().toString());
        tap(follow);
        // Tapping follow here unfollows the group, since it starts as followed, and the label
        // flips once the server replies.
        waitFor(() -> "关注".contentEquals(follow.getText()));

        clickTab(screen, "病例");
        waitFor(() -> shows(screen, "胸痛2小时的中年男性"));
        clickTab(screen, "视频");
        waitFor(() -> shows(screen, "冠脉造影基本操作演示"));
        clickTab(screen, "产品");
        waitFor(() -> shows(screen, "动态血压监测仪"));
        assertTrue(shows(screen, "冠脉介入导丝"));
    }

    @Test
    public void productPageShowsTheProductAndItsImages() throws Exception {
        MainActivity activity = startLoggedIn();
        View root = root(activity);
        waitFor(() -> shows(root, "心血管"));
        clickText(root, "心血管");
        waitFor(() -> currentScreen(activity) instanceof GroupDetailsFragment);
        View group = currentScreen(activity).requireView();
        clickTab(group, "产品");
        waitFor(() -> shows(group, "动态血压监测仪"));

        clickText(group, "详情");
        waitFor(() -> currentScreen(activity) instanceof GroupProductDetailFragment);
        View screen = currentScreen(activity).requireView();
        waitFor(() -> shows(screen, "24小时动态监测，自动生成血压报告。"));
        assertTrue(shows(screen, "动态血压监测仪"));
        TextView detail = screen.findViewById(R.id.tv_product_detail);
        assertTrue(detail.getText().toString().contains("适用于高血压的诊断与疗效评估"));
        BannerViewPager<?> images = screen.findViewById(R.id.mine_Banner);
        assertEquals(2, images.getData().size());
    }

    @Test
    public void moreListsTheNewestArticlesInAListOrAGrid() {
        MainActivity activity = startMain();
        View root = root(activity);
        waitFor(() -> shows(root, "更多"));
        clickText(root, "更多");
        waitFor(() -> currentScreen(activity) instanceof MoreFragment);
        View screen = currentScreen(activity).requireView();
        waitFor(() -> shows(screen, "老年髋部骨折围手术期管理"));
        assertTrue(shows(screen, "发现资讯"));
        assertTrue(shows(screen, "2025版高血压防治指南要点解读"));

        tap(screen.findViewById(R.id.imgShare));
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);

        SmartRefreshLayout refresh = screen.findViewById(R.id.smartRefresh);
        loadMore(refresh);
        waitFor(() -> refresh.getState() == RefreshState.None);
        // Load more appends the next page to the list, so the adapter ends up holding 3 items.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void searchShowsHotTermsAndResultsByTypeAndKeepsAClearableHistory() {
        MainActivity activity = startMain();
        View root = root(activity);
        clickText(root, "搜索文章、病例、视频");
        waitFor(() -> currentScreen(activity) instanceof SearchFragment);
        View screen = currentScreen(activity).requireView();
        waitFor(() -> shows(screen, "高血压") && shows(screen, "慢阻肺"));

        // With an empty search box, the search button does not leave the search screen.
        tap(screen.findViewById(R.id.tvSearch));
        assertTrue(currentScreen(activity) instanceof SearchFragment);

        ((EditText) screen.findViewById(R.id.etSearchContent)).setText("患者");
        tap(screen.findViewById(R.id.tvSearch));
        waitFor(() -> currentScreen(activity) instanceof SearchListFragment);
        View results = currentScreen(activity).requireView();
        waitFor(() -> findTab(results, "病例") != null && shows(results, "老年髋部骨折围手术期管理"));
        // The results page only offers tabs for types that have matches; this keyword finds no
        // videos.
        assertNull(findTab(results, "视频"));
        clickTab(results, "病例");
        waitFor(() -> shows(results, "胸痛2小时的中年男性"));

        back(activity);
        assertTrue(currentScreen(activity) instanceof SearchFragment);
        // After going back, the search screen's earlier view is still in use, so its history tag
        // list should now include the last keyword.
        View history = screen.findViewById(R.id.tagHis);
        assertTrue(shows(history, "患者"));
        tap(screen.findViewById(R.id.rlDelete));
        // The delete control clears the whole history right away, with no server round trip
        // awaited.
        assertFalse(shows(history, "患者"));
    }

    @Test
    public void aSearchThatFindsOnlyVideosShowsTheVideoPage() {
        MainActivity activity = startMain();
        clickText(root(activity), "搜索文章、病例、视频");
        waitFor(() -> currentScreen(activity) instanceof SearchFragment);
        View screen = currentScreen(activity).requireView();
        ((EditText) screen.findViewById(R.id.etSearchContent)).setText("造影");
        tap(screen.findViewById(R.id.tvSearch));
        waitFor(() -> currentScreen(activity) instanceof SearchListFragment);
        View results = currentScreen(activity).requireView();
        waitFor(() -> findTab(results, "视频") != null);
        // When only videos match, the video tab is shown and its list is filled.
        waitFor(() -> shows(results, "冠脉造影基本操作演示"));
    }

    @Test
    public void healthTopicsShowTheErrorPageWhenTheServerCannotBeReached() throws Throwable {
        MainActivity activity = startLoggedIn();
        clickText(root(activity), "全部服务");
        waitFor(() -> currentScreen(activity) instanceof AllActionFragment);
        // The screen is opened only while the server is down, so its first load fails and the
        // retry page appears.
        withServerDown(() -> {
            clickText(currentScreen(activity).requireView(), "健康专题");
            waitFor(() -> currentScreen(activity) instanceof HealthTopicFragment);
            View screen = currentScreen(activity).requireView();
            waitFor(() -> shows(screen, "加载失败，点击重试"));
        });
    }

    @Test
    public void allServicesOpenEachEntryForALoggedInUser() throws Exception {
        MainActivity activity = startMain();
        View root = root(activity);
        clickText(root, "全部服务");
        waitFor(() -> currentScreen(activity) instanceof AllActionFragment);
        View screen = currentScreen(activity).requireView();
        clickText(screen, "指南规范");
        assertEquals("请登录后查看", lastToast());
        assertTrue(currentScreen(activity) instanceof AllActionFragment);

        loginAs(USER);
        String[] entries = {"指南规范", "临床路径", "线上拜访", "线上调研", "健康专题"};
        // Guideline and pathway entries share one screen, and so do visit and survey; they are
        // told apart only by the type argument checked below.
        Class<?>[] screens = {ClinicalPathwayFragment.class, ClinicalPathwayFragment.class,
                OnlineVisitFragment.class, OnlineVisitFragment.class, HealthTopicFragment.class};
        // The type each entry should pass in its arguments, for example 2 for the guideline entry
        // and 1 for the clinical pathway entry.
        int[] types = {2, 1, 1, 2, 2};
        for (int i = 0; i < entries.length; i++) {
                clickText(screen, entries[i]);
            // Leaving the all-services screen is the sign that navigation happened; the exact
            // screen is checked on the next line.
            waitFor(() -> !(currentScreen(activity) instanceof AllActionFragment));
            assertTrue(screens[i].isInstance(currentScreen(activity)));
            assertEquals(types[i], currentScreen(activity).requireArguments().getInt("type"));
            back(activity);
            assertTrue(currentScreen(activity) instanceof AllActionFragment);
        }
    }

    static ConfirmDialog updateDialog() {
        // Only a ConfirmDialog that is still showing counts, because the shown-dialogs list also
        // keeps dialogs that have since been dismissed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmDialog && d.isShowing()) return (ConfirmDialog) d;
        }
        return null;
    }

    @Test
    public void aNewerReleaseIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Publishes a release with a higher version code before the app starts, so the launch
        // check finds it and offers the update.
        server.publishRelease(2, "1.1.0", "mednews-1.1.0.apk");
        // Grants leave to install packages, so that after the download the app goes straight to
        // the installer instead of asking for settings.
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager())
                .setCanRequestPackageInstalls(true);
        MainActivity activity = startMain();
        waitFor(() -> updateDialog() != null);
        Dialog dialog = updateDialog();

        tap(dialog.findViewById(R.id.tv_yes));
        waitFor(() -> !dialog.isShowing());
        // The dialog closes only after the download finishes, and the progress bar then reads 100.
        assertEquals(100, ((ConfirmDialog) dialog).getTips_progress().getProgress());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(activity.getExternalCacheDir(), "update.apk");
        // The downloaded file is an archive whose manifest carries the published version, which
        // shows the bytes came from the release just published.
        try (ZipFile zip = new ZipFile(apk)) {
            String manifest = new String(zip.getInputStream(zip.getEntry("META-INF/MANIFEST.MF")).readAllBytes());
            assertTrue(manifest.contains("Implementation-Version: 1.1.0"));
        }
    }

    @Test
    public void withoutLeaveToInstallTheUpdateAsksForItAndStopsWhenRefused() {
        server.publishRelease(2, "1.1.0", "mednews-1.1.0.apk");
        MainActivity activity = startMain();
        waitFor(() -> updateDialog() != null);
        tap(updateDialog().findViewById(R.id.tv_yes));

        // Without leave to install, tapping yes opens the system screen for unknown sources
        // instead of downloading.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.getAction());
        // Answering the settings screen with a cancelled result stands for the user refusing
        // leave; the app then shows its toast and starts nothing further.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("无法获取到安装权限", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theCurrentReleaseIsNotOffered() {
        MainActivity activity = startMain();
        waitFor(() -> shows(root(activity), "2025版高血压防治指南要点解读"));
        // With no newer release published, the feed loads and no update dialog is shown.
        assertNull(updateDialog());
    }
}
