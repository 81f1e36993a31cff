package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.priridex.mednews.data.entity.Slide;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.fragment.home.MyPublishFragment;
import com.priridex.mednews.ui.fragment.login.LoginFragment;
import com.priridex.mednews.ui.fragment.mine.FeedbackFragment;
import com.priridex.mednews.ui.fragment.mine.WeFragment;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.mine.MineFragment;
import app.throttle.StringUtil;

/** Jobs J39-J47: the Mine tab, its header and banner, and the screens behind its entries. */
public class MineTest extends AppTest {

    /** The Mine tab's page of the main screen. */
    private static MineFragment mineTab(MainActivity activity) {
        openTab(activity, R.id.mine);
        for (Fragment f : currentScreen(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    /** Taps a view as a user would, more than the app's shared half-second click guard after the last tap. */
    private static void tap(View view) {
        StringUtil.setLastTime(0);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast; the app's ToastUtils shows it in a view of its own. */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    /** Opens the Mine tab's entry {@code text} and returns the screen it leads to. */
    private static Fragment openEntry(MainActivity activity, String text) {
        tap(findText(mineTab(activity).requireView(), text));
        return currentScreen(activity);
    }

    @Test
    public void mineTabShowsTheUserAndTheMineBanner() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        MineFragment mine = mineTab(activity);
        waitFor(() -> shows(mine.requireView(), "张医生"));
        assertTrue(shows(mine.requireView(), "2"));

        @SuppressWarnings("unchecked")
        BannerViewPager<Slide> banner = mine.requireView().findViewById(R.id.mine_Banner);
        waitFor(() -> banner.getData().size() == 1);
        assertEquals("成长值活动", banner.getData().get(0).getTitle());
    }

    @Test
    public void loggedOutAGatedEntryOpensTheLoginScreen() {
        MainActivity activity = startMain();
        assertTrue(openEntry(activity, "我的收藏") instanceof LoginFragment);
    }

    @Test
    public void myPublicationsShowsAnEmptyPage() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "我的发布");
        assertTrue(screen instanceof MyPublishFragment);
        assertTrue(shows(screen.requireView(), "我的发布"));
    }

    @Test
    public void aboutUsShowsTheAppsVersion() {
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "了解我们");
        assertTrue(screen instanceof WeFragment);
        assertTrue(shows(screen.requireView(), "V" + AppUtils.getAppVersionName()));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        Fragment screen = openEntry(activity, "意见反馈");
        assertTrue(screen instanceof FeedbackFragment);
        View root = screen.requireView();
        EditText text = root.findViewById(R.id.et_feedback);

        clickText(root, "提交");
        assertEquals("请输入反馈内容", lastToast());

        text.setText("希望增加夜间模式");
        clickText(root, "提交");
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
}
