package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.activity.PrivacyActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

import app.global.AppViewModelHolder;
import app.media.UserSession;
import app.network.ApiError;
import app.network.ErrorCode;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import state.Resource;
import stubserver.Main;

/** The network layer: requests reach the stand-in, a lost login clears the session, a lost server is an error. */
public class NetworkTest extends AppTest {

    private static JsonObject post(String path, String... fields) throws IOException {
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

    private static MainActivity openMineTab() {
        MMKV.defaultMMKV().encode("first", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.mine);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void aRequestReachesTheStandInAndItsDataArrivesThroughParseState() throws IOException {
        UserSession.setToken(login("13800000001"));
        MainActivity activity = openMineTab();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> shows(root, "张医生"));
        assertEquals("张医生", AppViewModelHolder.getAppViewModel().getUserInfo().getValue().getUser_nickname());
        assertEquals("张医生", UserSession.getUser().getUser_nickname());
    }

    @Test
    public void aNotLoggedInAnswerClearsTheSession() {
        UserSession.setToken("a-token-the-server-does-not-know");
        assertTrue(MMKV.defaultMMKV().decodeBool("login", false));
        openMineTab();
        waitFor(() -> UserSession.getToken().isEmpty());
        assertFalse(MMKV.defaultMMKV().decodeBool("login", true));
        assertNull(UserSession.getUser());
        assertNull(AppViewModelHolder.getAppViewModel().getUserInfo().getValue());
    }

    @Test
    public void anUnreachableServerEndsInTheNetworkError() throws IOException {
        server.stop();
        try {
            Intent intent = new Intent().putExtra("web_url", "隐私政策");
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            waitFor(() -> activity.getRequestMineViewModel().getPrivacyData().getValue() instanceof Resource.Error);
            ApiError error = ((Resource.Error) activity.getRequestMineViewModel().getPrivacyData().getValue()).getError();
            assertEquals(ErrorCode.NETWORK_ERROR.getKey(), error.getErrCode());
            assertFalse(activity.isFinishing());
            assertTrue(shows(activity.getWindow().getDecorView(), "网络连接超时，点击重试"));
        } finally {
            server = Main.start(Main.DEFAULT_PROPERTIES);
        }
    }
}
