/*
 * Drives the app through a scripted walk of its screens under Robolectric with native graphics,
 * and saves a PNG of each screen. walk launches the splash, accepts the privacy dialog, and builds
 * MainActivity from the intent the splash started. It then hands off to walkScreens, which uses
 * visit for each screen it opens, captures and leaves again. settle follows every navigation so
 * the main looper and replies from other threads catch up before save draws the decor view. The
 * activity's fragment stack and the MMKV store are shared across the walk, and walk writes the
 * store before its second splash launch.
 */
package com.priridex.mednews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.activity.SplashActivity;
import com.priridex.mednews.ui.fragment.MainFragment;
import com.priridex.mednews.ui.fragment.collect.CollectFragment;
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment;
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment;
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment;
import com.priridex.mednews.ui.fragment.home.AllActionFragment;
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment;
import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment;
import com.priridex.mednews.ui.fragment.know.KnowTypeFragment;
import com.priridex.mednews.ui.fragment.login.LoginFragment;
import com.priridex.mednews.ui.fragment.login.PassWordFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

/**
 * Uses the app as a user would, against the backend stand-in that is already running (see the
 * README), and saves a picture of each screen it reaches under target/screens. Started by RunApp,
 * not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppWalk {
    /**
     * The path is relative to the working directory, so pictures land wherever the JVM was
     * started. save creates the directory on first use, and a later run overwrites files of the
     * same name.
     */
    private static final File DIR = new File("target/screens");

    static void save(View view, String name) throws IOException {
        DIR.mkdirs();
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw. Callers here save only after setup and a settle.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(DIR, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png");
    }

    /** Lets the app run for a while, its clock as well as the replies from the stand-in. */
    static void settle(long millis) {
        // Each pass advances the looper clock by 20 ms and then sleeps 20 ms of real time. The
        // app's clock thus keeps roughly in step with the wall clock, while work on other threads,
        // such as network replies, has time to post back; settle(3000) is about 150 passes.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early instead of raising, so the caller goes on to
                // its next step with whatever has settled by then.
                return;
            }
        }
    }

    /** The splash screen checks the task on top when it pauses, as a device reports it. */
    static void reportTopTask(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Without this the shadow ActivityManager reports no tasks. It is set right after setup,
        // before anything pauses the splash.
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    static Intent next(Activity activity) {
        // Returns and removes the oldest intent the activity started, or null if none. walk relies
        // on the splash having started MainActivity once the dialog is agreed.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void walk() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        reportTopTask(splash);
        save(splash.getWindow().getDecorView(), "01-splash");
        // The privacy dialog is expected on this first launch; if none was shown, getLatestDialog
        // gives null and the next line fails.
        Dialog privacy = ShadowDialog.getLatestDialog();
        save(privacy.getWindow().getDecorView(), "02-privacy-dialog");
        privacy.findViewById(R.id.tvAgreed).performClick();

        // Building MainActivity from the splash's own intent keeps any extras the splash put in
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
        settle(3000);
        save(main.getWindow().getDecorView(), "03-main-home");
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // ids and names are parallel arrays and must keep the same length and order: the tab
        // ids[i] is selected and captured under names[i].
        int[] ids = {R.id.discover, R.id.consult, R.id.mine};
        String[] names = {"04-main-discover", "05-main-messages", "06-main-mine"};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            settle(2000);
            save(main.getWindow().getDecorView(), names[i]);
        }

        walkScreens(main);

        // Written before the second launch, so that splash starts with the flag already false; the
        // picture it saves is named for the countdown shown on that path.
        MMKV.defaultMMKV().encode("first", false);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        reportTopTask(again);
        settle(2000);
        save(again.getWindow().getDecorView(), "07-splash-countdown");
        // Advances the looper's clock by seven seconds at once without real waiting, letting any
        // timer the splash posted fire before next(again) is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        System.out.println("after the countdown: " + next(again).getComponent().getShortClassName());
    }

    /** Opens a screen with {@code open}, waits for it, saves its picture and goes back. */
    private static void visit(MainActivity main, String name, Class<?> screen, Runnable open) throws IOException {
        // Order matters here. The picture is taken only after the expected fragment is current and
        // has had 1.5 s to load. Back plus a short settle then returns to the screen open was
        // called from, so the next visit starts there.
        open.run();
        AppTest.waitFor(() -> screen.isInstance(AppTest.currentScreen(main)));
        settle(1500);
        save(main.getWindow().getDecorView(), name);
        AppTest.back(main);
        settle(500);
    }

    /** Past the tabs: an article, the login with a seeded account's password, then each area's first screen. */
    private static void walkScreens(MainActivity main) throws IOException {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // The decor view stays the same object across fragment changes, so one reference serves
        // every clickText and save below.
        View root = main.getWindow().getDecorView();
        tabs.setSelectedItemId(R.id.home);
        settle(1000);
        visit(main, "08-article", ArticleDetailsFragment.class,
                () -> AppTest.clickText(root, "2025版高血压防治指南要点解读"));

        tabs.setSelectedItemId(R.id.mine);
        settle(1000);
        // The account is still logged out here, so this row leads to LoginFragment, which the wait
        // checks.
        AppTest.clickText(root, "我的收藏");
        AppTest.waitFor(() -> AppTest.currentScreen(main) instanceof LoginFragment);
        settle(1000);
        save(root, "09-login");
        AppTest.clickText(root, "密码登录");
        AppTest.waitFor(() -> AppTest.currentScreen(main) instanceof PassWordFragment);
        // Read after the wait so requireView belongs to PassWordFragment; the two fields are
        // compound views whose inner EditText is found by type.
        View login = AppTest.currentScreen(main).requireView();
        ((EditText) AppTest.find(login.findViewById(R.id.edt_loginphone), v -> v instanceof EditText))
                .setText("13800000001");
        ((EditText) AppTest.find(login.findViewById(R.id.edt_loginpwd), v -> v instanceof EditText))
                .setText("test1234");
        // llcheck is tapped before the login button; the wait for MainFragment that follows passes
        // only once the login has gone through.
        AppTest.tap(login.findViewById(R.id.llcheck));
        AppTest.tap(login.findViewById(R.id.btnLogin));
        AppTest.waitFor(() -> AppTest.currentScreen(main) instanceof MainFragment);
        settle(2000);
        save(root, "10-mine-logged-in");
        // These three run logged in, so each row now opens its own screen rather than the login.
        visit(main, "11-collections", CollectFragment.class, () -> AppTest.clickText(root, "我的收藏"));
        visit(main, "12-upload", UploadFileFragment.class, () -> AppTest.clickText(root, "发布"));
        visit(main, "13-growth-value", IntegralManegeFragment.class, () -> AppTest.clickText(root, "成长值"));

        tabs.setSelectedItemId(R.id.home);
        settle(1000);
        visit(main, "14-exam-centre", ExaminationFragment.class,
                () -> AppTest.tap(main.findViewById(R.id.rl_examination)));
        // Not a visit: the all-services screen stays open so the guidelines visit starts from it,
        // and the extra back after that visit returns to home.
        AppTest.tap(main.findViewById(R.id.tv_more_action));
        AppTest.waitFor(() -> AppTest.currentScreen(main) instanceof AllActionFragment);
        settle(1000);
        save(root, "15-all-services");
        visit(main, "16-guidelines", ClinicalPathwayFragment.class, () -> AppTest.clickText(root, "指南规范"));
        AppTest.back(main);
        settle(500);

        // Discover must be selected first so its latest-news entry is on screen for clickText.
        tabs.setSelectedItemId(R.id.discover);
        settle(1000);
        visit(main, "17-discover-news", KnowTypeFragment.class, () -> AppTest.clickText(root, "最新资讯"));
        tabs.setSelectedItemId(R.id.consult);
        settle(2000);
        save(root, "18-messages");
    }
}
