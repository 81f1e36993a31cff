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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.activity.SplashActivity;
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
    private static final File DIR = new File("target/screens");

    static void save(View view, String name) throws IOException {
        DIR.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(DIR, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png");
    }

    /** Lets the app run for a while, its clock as well as the replies from the stand-in. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The splash screen checks the task on top when it pauses, as a device reports it. */
    static void reportTopTask(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void walk() throws IOException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        reportTopTask(splash);
        save(splash.getWindow().getDecorView(), "01-splash");
        Dialog privacy = ShadowDialog.getLatestDialog();
        save(privacy.getWindow().getDecorView(), "02-privacy-dialog");
        privacy.findViewById(R.id.tvAgreed).performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
        settle(3000);
        save(main.getWindow().getDecorView(), "03-main-home");
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        int[] ids = {R.id.discover, R.id.consult, R.id.mine};
        String[] names = {"04-main-discover", "05-main-messages", "06-main-mine"};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            settle(2000);
            save(main.getWindow().getDecorView(), names[i]);
        }

        MMKV.defaultMMKV().encode("first", false);
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        reportTopTask(again);
        settle(2000);
        save(again.getWindow().getDecorView(), "07-splash-countdown");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        System.out.println("after the countdown: " + next(again).getComponent().getShortClassName());
    }
}
