package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priridex.mednews.data.entity.UserInfoData;
import com.priridex.mednews.ui.activity.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mmkv.MMKV;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.global.AppViewModelHolder;
import app.media.UserSession;
import app.navigation.NavHelper;
import app.throttle.StringUtil;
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
    /** The main screens startMain opened, closed after each test. */
    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = Main.start(Main.DEFAULT_PROPERTIES);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * A fresh store, and the app's taps and moves as at its start: the guards that ignore a tap or a move within
     * 500 ms of the last one are static, and would otherwise carry the last test's taps over.
     */
    @Before
    public void resetServer() throws Exception {
        server.reset();
        StringUtil.setLastTime(0);
        NavHelper.INSTANCE.setLastNavTime(0);
    }

    /**
     * Closes the app, so that its screens' requests end with them, and waits for the requests still under way:
     * a late reply to the old token, which the reset store no longer knows, would otherwise log the next test's
     * user out.
     */
    @After
    public void closeApp() {
        try {
            started.forEach(ActivityController::close);
        } finally {
            started.clear();
        }
        waitForReplies();
    }

    /** Runs {@code steps} with the stand-in stopped, as when the network is down, then starts it again afresh. */
    static void withServerDown(ThrowingRunnable steps) throws Throwable {
        server.stop();
        try {
            steps.run();
        } finally {
            server = Main.start(Main.DEFAULT_PROPERTIES);
        }
    }

    /** Waits until no request to the stand-in is under way, so that a late reply cannot overwrite a newer one. */
    static void waitForReplies() {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().startsWith("OkHttp http")));
    }

    /** Runs the main looper, the app's clock included, until {@code condition} holds, as replies arrive from the stand-in. */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, "timed out waiting for the app");
    }

    private static void waitFor(BooleanSupplier condition, String failure) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(failure);
            }
            // Screens load their data a moment after they show.
            idleFor(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app's clock on by {@code millis}. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Posts a form to the stand-in directly, as the app's API would, with the session's token when there is one. */
    static JsonObject post(String path, String... fields) throws IOException {
        return postAs(UserSession.getToken(), path, fields);
    }

    /** Posts as {@link #post} does, with {@code token} (none when null or empty) in the session's stead. */
    static JsonObject postAs(String token, String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form.build());
        if (token != null && !token.isEmpty()) request.header("XX-Token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Posts as {@link #post} does, and checks that the stand-in took it. */
    static JsonObject postOk(String path, String... fields) throws IOException {
        JsonObject reply = post(path, fields);
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply;
    }

    /** Logs in with an SMS code the way the app does, and returns the stand-in's reply. */
    private static JsonObject codeLogin(String phone) throws IOException {
        post("login/send", "user_login", phone);
        return post("system/login_register", "user_login", phone, "verification_code", server.smsCode(phone));
    }

    /** Logs in with an SMS code the way the app does, and returns the session token. */
    static String login(String phone) throws IOException {
        return codeLogin(phone).getAsJsonObject("data").get("token").getAsString();
    }

    /** Logs a seeded user in through the stand-in with an SMS code and keeps the session as the app does. */
    static UserInfoData loginAs(String phone) throws IOException {
        return keepSession(codeLogin(phone));
    }

    /**
     * Keeps the session of a login reply as the app's LoginSuccessHandler and LoginResultHandler do: token, user,
     * the login flag and the shared user info.
     */
    static UserInfoData keepSession(JsonObject reply) {
        UserInfoData data = new Gson().fromJson(reply.get("data"), UserInfoData.class);
        UserSession.setToken(data.getToken());
        UserSession.setUser(data.getUser());
        UserSession.setIsLogin(true);
        AppViewModelHolder.getAppViewModel().getUserInfo().setValue(data.getUser());
        return data;
    }

    /** Starts the app past its first run, on the main screen; the test's end closes it. */
    static MainActivity startMain() {
        MMKV.defaultMMKV().encode("first", false);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(app);
        idle();
        return app.get();
    }

    /** Starts the app as {@link #startMain} does and opens its Mine tab. */
    static MainActivity startOnMineTab() {
        MainActivity activity = startMain();
        openTab(activity, R.id.mine);
        return activity;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps a bottom tab: R.id.home, discover, consult or mine. */
    static void openTab(MainActivity activity, int tab) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(tab);
        idle();
    }

    /** The page of {@code type} among the main screen's tabs. */
    static <T extends Fragment> T tabPage(MainActivity activity, Class<T> type) {
        for (Fragment f : currentScreen(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The screen the navigation graph shows now. */
    static Fragment currentScreen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void back(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** The first view under {@code view}, itself included, that passes {@code test}, or null. */
    static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown TextView under {@code view} whose text is {@code text}, or null. */
    static TextView findText(View view, String text) {
        return (TextView) find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())
                && v.isShown());
    }

    static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view with this id on the current screen. */
    static <T extends View> T view(MainActivity activity, int id) {
        return currentScreen(activity).requireView().findViewById(id);
    }

    static String text(MainActivity activity, int id) {
        return text(currentScreen(activity).requireView(), id);
    }

    /** The item of a list that shows {@code text}. */
    static View row(View list, String text) {
        View row = findText(list, text);
        if (row == null) throw new AssertionError("no row \"" + text + "\"");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Waits, the app's clock running, until the app's 500 ms guards on taps and on moves have passed (wall clock). */
    static void waitForGuards() {
        long guard = Math.max(StringUtil.getLastTime(), NavHelper.INSTANCE.getLastNavTime()) + 501;
        waitFor(() -> System.currentTimeMillis() >= guard);
    }

    /** Taps {@code view} as a user would: once it shows, and a moment after the last tap, when the app takes one again. */
    static void tap(View view) {
        waitFor(view::isShown, "not shown: " + view);
        waitForGuards();
        doTap(view::performClick);
    }

    /**
     * The lock that holds the stand-in's answers while it is held: the in-process stand-in itself. The app walk's
     * stand-in runs in a process of its own, which no lock here can hold.
     */
    private static Object replies() {
        return server != null ? server : AppTest.class;
    }

    /**
     * Runs {@code click} and the tap's own work; the stand-in answers only once that work is done, as a phone's
     * network is slower than it: a screen must have started before its first reply arrives.
     */
    private static void doTap(Runnable click) {
        synchronized (replies()) {
            click.run();
            idle();
        }
    }

    static void tap(MainActivity activity, int id) {
        tap(view(activity, id));
    }

    /** Taps {@code item} of {@code items} as a user would, a moment after the last tap. */
    static void tapItem(AdapterView<?> items, View item) {
        int position = items.getPositionForView(item);
        waitForGuards();
        doTap(() -> items.performItemClick(item, position, items.getItemIdAtPosition(position)));
    }

    /**
     * Taps the text {@code text} under {@code root} once it shows, as a user would: the nearest clickable view around
     * it, or the list item it is in, takes the tap.
     */
    static void clickText(View root, String text) {
        waitFor(() -> shows(root, text), "no shown text \"" + text + "\"");
        View view = findText(root, text);
        while (!view.isClickable()) {
            if (view.getParent() instanceof AdapterView) {
                tapItem((AdapterView<?>) view.getParent(), view);
                return;
            }
            if (!(view.getParent() instanceof View)) throw new AssertionError("nothing takes a tap on \"" + text + "\"");
            view = (View) view.getParent();
        }
        tap(view);
    }

    /**
     * Taps a row that opens a details screen. The stand-in's reply waits until the new screen has drawn once, as it
     * does over a real network: the screens fill their list header only once the list has laid it out.
     */
    static void openDetail(View root, String title) {
        synchronized (replies()) {
            clickText(root, title);
            idleFor(100);
        }
    }

    /** The shown tab title {@code title} of a page indicator under {@code view}, or null. */
    static View findTab(View view, String title) {
        return find(view, v -> v instanceof IPagerTitleView && v.isShown() && title.contentEquals(
                v instanceof TextView ? ((TextView) v).getText() : ((ClipPagerTitleView) v).getText()));
    }

    /** Taps the tab title {@code title} of a page indicator once it shows. */
    static void clickTab(View view, String title) {
        waitFor(() -> findTab(view, title) != null, "no tab \"" + title + "\"");
        tap(findTab(view, title));
    }

    /** Pulls {@code list} down to reload it, as a user would once it is at rest. */
    static void refresh(SmartRefreshLayout list) {
        waitFor(() -> list.getState() == RefreshState.None);
        list.autoRefresh();
        idle();
    }

    /** Pulls {@code list} up for its next page, as a user would once it is at rest. */
    static void loadMore(SmartRefreshLayout list) {
        waitFor(() -> list.getState() == RefreshState.None);
        list.autoLoadMore();
        idle();
    }

    /** The text a toast shows: the app's ToastUtils draws it in a view of its own. */
    static String toastText(Toast toast) {
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    /** The text of the latest toast, or null. */
    static String lastToast() {
        String text = toastText(ShadowToast.getLatestToast());
        return text == null ? ShadowToast.getTextOfLatestToast() : text;
    }
}
