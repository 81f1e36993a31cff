package com.priridex.mednews;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priridex.mednews.data.entity.UserInfoData;
import com.priridex.mednews.ui.activity.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.global.AppViewModelHolder;
import app.media.UserSession;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Main;
import stubserver.StubServer;

/**
 * Runs the app from its manifest in Robolectric against the backend stand-in, started on the
 * port that src/main/assets/backend.properties names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Main.start(Main.DEFAULT_PROPERTIES);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    /** Runs the main looper until {@code condition} holds, as replies arrive from the stand-in. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the stand-in directly, as the app's API would. */
    static JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs in with an SMS code the way the app does, and returns the session token. */
    static String login(String phone) throws IOException {
        post("login/send", "user_login", phone);
        JsonObject reply = post("system/login_register", "user_login", phone, "verification_code", server.smsCode(phone));
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * Logs a seeded user in through the stand-in and keeps the session as the app's
     * LoginSuccessHandler does: token, user, the login flag and the shared user info.
     */
    static UserInfoData loginAs(String phone) throws IOException {
        post("login/send", "user_login", phone);
        JsonObject reply = post("system/login_register", "user_login", phone, "verification_code", server.smsCode(phone));
        UserInfoData data = new Gson().fromJson(reply.get("data"), UserInfoData.class);
        UserSession.setToken(data.getToken());
        UserSession.setUser(data.getUser());
        UserSession.setIsLogin(true);
        AppViewModelHolder.getAppViewModel().getUserInfo().setValue(data.getUser());
        return data;
    }

    /** Starts the app past its first run, on the main screen. */
    static MainActivity startMain() {
        MMKV.defaultMMKV().encode("first", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a bottom tab: R.id.home, discover, consult or mine. */
    static void openTab(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the navigation graph shows now. */
    static Fragment currentScreen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The shown TextView under {@code view} whose text is {@code text}, or null. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }

    /** Taps the shown text {@code text} under {@code root}, as a user would. */
    static void clickText(View root, String text) {
        TextView view = findText(root, text);
        if (view == null) throw new AssertionError("no shown text \"" + text + "\"");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
