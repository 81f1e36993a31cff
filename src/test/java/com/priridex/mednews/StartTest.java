/*
 * Covers app start under Robolectric. On first run, the splash shows a privacy dialog, and the
 * tests check what agreeing, refusing or following its links does. Other tests cover the hijack
 * warning when another app's activity tops the task list, the splash banner and countdown on later
 * runs, the legal texts loaded from the server and the SDK web page. The last tests cover the main
 * screen's tabs and the double back press that exits. Whether a run counts as first or later is
 * chosen by the MMKV key "first", which a test sets to false before building the splash when it
 * needs a later run.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.activity.PrivacyActivity;
import com.priridex.mednews.ui.activity.SplashActivity;
import com.priridex.mednews.ui.activity.WebActivity;
import com.priridex.mednews.ui.fragment.MainFragment;
import com.tencent.mmkv.MMKV;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.callback.NewsFragment;
import app.home.HomeFragment;
import app.mine.MineFragment;
import app.ui.know.KnowFragment;

/** The splash, the privacy dialog, the legal texts, the web page and the main shell. */
public class StartTest extends AppTest {

    private static Intent started(android.app.Activity activity) {
        // Each call removes the intent it returns, so a second call returns null when only one
        // activity was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsThePrivacyDialogAndAgreeingOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tvAgreed).performClick();

        // With a default of true, this passes only if agreeing stored false.
        assertFalse(MMKV.defaultMMKV().decodeBool("first", true));
        // Agreeing starts the main screen and closes the splash.
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingThePrivacyDialogClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRefused).performClick();

        assertTrue(splash.isFinishing());
        // Refusing starts nothing, and the first-run key is still not false, so the next start is
        // again a first run.
        assertEquals(null, started(splash));
        assertTrue(MMKV.defaultMMKV().decodeBool("first", true));
    }

    @Test
    public void privacyDialogLinksOpenTheLegalTexts() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] links = {R.id.tv_agreement, R.id.tv_privacy};
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < links.length; i++) {
            // Each link starts the legal-text screen with its title in the web_url extra. Because
            // started consumes each intent, the loop sees exactly one per click.
            dialog.findViewById(links[i]).performClick();
            Intent intent = started(splash);
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("web_url"));
        }
    }

    @Test
    public void anotherAppsWindowOverTheSplashScreenBringsTheHijackWarning() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A fake running task whose top activity belongs to another package.
        task.topActivity = new ComponentName("com.example.other", "com.example.other.MainActivity");
        ActivityManager manager = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));

        // Pausing the splash while that task is on top is what brings up the warning dialog.
        controller.pause();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(shows(warning.getWindow().getDecorView(), "检测到窗口被劫持"));
    }

    @Test
    public void laterRunShowsTheStartPageBannerAndCountsDownToTheMainScreen() {
        MMKV.defaultMMKV().encode("first", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Button skip = splash.findViewById(R.id.btn_skip);
        // The skip button becomes visible once the start page has loaded.
        waitFor(() -> skip.getVisibility() == View.VISIBLE);

        BannerViewPager<?> banner = splash.findViewById(R.id.splashBanner);
        assertEquals(1, banner.getData().size());
        // There is one banner image, whose address ends with the server's splash image path, and
        // the static splash image is hidden.
        assertTrue(banner.getData().get(0).toString().endsWith("/static/splash_1.png"));
        assertEquals(View.GONE, splash.findViewById(R.id.iv_splash).getVisibility());

        idleFor(3000);
        // After three seconds, the label shows the seconds left. The 2 to 4 range allows for
        // timing, and no activity has started yet.
        assertTrue(skip.getText().toString().matches("跳过[2-4] S"));
        assertEquals(null, started(splash));
        idleFor(4000);
        // Four more seconds end the countdown and start the main screen.
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void skipOpensTheMainScreenOnce() {
        MMKV.defaultMMKV().encode("first", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Button skip = splash.findViewById(R.id.btn_skip);
        waitFor(() -> skip.getVisibility() == View.VISIBLE);

        skip.performClick();
        // Idling past the countdown shows that its end does not start the main screen a second
        // time.
        idleFor(7000);

        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertEquals(null, started(splash));
    }

    private static TextView legalText(String title) {
        Intent intent = new Intent().putExtra("web_url", title);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.tv_mine_privacy);
        // The text arrives from the server after the activity starts, so the wait ends once it is
        // non-empty. The title bar repeats the requested title.
        waitFor(() -> text.getText().length() > 0);
        assertEquals(title, ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        return text;
    }

    @Test
    public void legalTextsShowTheServersTexts() {
        assertTrue(legalText("用户协议").getText().toString().contains("本应用面向医务工作者"));
        assertTrue(legalText("隐私政策").getText().toString().contains("我们仅收集提供服务所必需的信息"));
        assertTrue(legalText("上传协议").getText().toString().contains("您上传的内容须为本人原创"));
    }

    @Test
    public void privacyDialogSdkLinkOpensTheSdkListPageAndBackReturnsToTheDialog() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sdk).performClick();

        Intent intent = started(splash);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("web_url");
        // The SDK link opens the in-app web page with a URL ending in the SDK list path, which the
        // WebView then loads.
        assertTrue(url.endsWith("/third_party_sdk"));
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        activity.findViewById(R.id.imgBack).performClick();
        // Back finishes only the web page, and the splash and its dialog are still there.
        assertTrue(activity.isFinishing());
        assertFalse(splash.isFinishing());
        assertTrue(dialog.isShowing());
    }

    private static Fragment shownTab(MainFragment main) {
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            // Tab pages live in the main fragment's child manager under the pager container's id.
            // The one not hidden is the tab on show, and null means none is shown.
            if (f.getId() == R.id.mainViewpager && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void mainScreenOpensEachTab() {
        MainActivity activity = startMain();
        NavController nav = Navigation.findNavController(activity, R.id.host_fragment);
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
        MainFragment main = (MainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The home tab is the one shown at start.
        assertTrue(shownTab(main) instanceof HomeFragment);

        BottomNavigationView tabs = main.requireView().findViewById(R.id.bottom_navigation);
        // The loop ends on home, so it also checks returning to the first tab.
        int[] ids = {R.id.discover, R.id.consult, R.id.mine, R.id.home};
        Class<?>[] pages = {KnowFragment.class, NewsFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            idle();
            assertTrue(pages[i].isInstance(shownTab(main)));
        }
        // After every tab has been visited there are four pages in all, so switching hides and
        // shows the existing pages instead of adding new ones.
        assertEquals(4, main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.mainViewpager).count());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        MainActivity activity = startMain();
        back(activity);
        // The first back press only starts the timer.
        assertFalse(activity.isFinishing());
        // The first back press is more than two seconds old: this one only starts the timer again.
        activity.exitTime = System.currentTimeMillis() - 3000;
        back(activity);
        assertFalse(activity.isFinishing());
        // This press comes within two seconds of the previous one, so the app finishes.
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
