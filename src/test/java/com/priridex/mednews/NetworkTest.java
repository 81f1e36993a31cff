/*
 * Checks the network layer end to end under Robolectric. A user-info request made by the Mine tab
 * lands in both the app view model and UserSession. A token the server rejects clears the whole
 * session. A stopped server turns a request into a network error, which is shown with a retry
 * prompt.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
import state.Resource;
import stubserver.Main;

/** The network layer: requests reach the stand-in, a lost login clears the session, a lost server is an error. */
public class NetworkTest extends AppTest {

    @Test
    public void aRequestReachesTheStandInAndItsDataArrivesThroughParseState() throws IOException {
        // The token comes straight from login, bypassing the login screen. It is set before the
        // activity starts, so the first request carries it.
        UserSession.setToken(login("13800000001"));
        MainActivity activity = startOnMineTab();
        View root = root(activity);
        waitFor(() -> shows(root, "张医生"));
        assertEquals("张医生", AppViewModelHolder.getAppViewModel().getUserInfo().getValue().getUser_nickname());
        assertEquals("张医生", UserSession.getUser().getUser_nickname());
    }

    @Test
    public void aNotLoggedInAnswerClearsTheSession() {
        UserSession.setToken("a-token-the-server-does-not-know");
        // With a false default, a missing key would fail here, so this proves setting the token
        // stored true.
        assertTrue(MMKV.defaultMMKV().decodeBool("login", false));
        startOnMineTab();
        waitFor(() -> UserSession.getToken().isEmpty());
        // The default is now true, so only an explicit false passes.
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
            assertTrue(shows(root(activity), "网络连接超时，点击重试"));
        } finally {
            // The server is restarted even when an assertion fails, so the tests that run after
            // this one still reach it.
            server = Main.start(Main.DEFAULT_PROPERTIES);
        }
    }
}
