package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priridex.mednews.data.entity.CommentData;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment;
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.adapter.CommentAdapter;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Jobs J32-J36: an article, case or video with its comments; like, comment, collect, follow its group. */
@Config(qualifiers = "w360dp-h780dp")
public class ContentTest extends AppTest {
    private static final String ARTICLE = "2025版高血压防治指南要点解读";
    private static final String VIDEO = "冠脉造影基本操作演示";

    /** Lets the app run, its clock as well as the replies from the stand-in, until {@code condition} holds. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(10);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's pause between taps: the screens ignore a tap within 500 ms of the last one. */
    private static void pause() {
        sleep(510);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(510));
    }

    private static void tap(View view) {
        pause();
        click(view);
    }

    private static void click(View view) {
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a row that opens a details screen. The stand-in's reply waits until the new screen has drawn once, as it
     * does over a real network: the screens fill their list header only once the list has laid it out.
     */
    private static void open(View root, String title) {
        synchronized (server) {
            tap(root, title);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps the shown text: the nearest clickable view holding it takes the tap. */
    private static void tap(View root, String text) {
        pause();
        View view = findText(root, text);
        if (view == null) throw new AssertionError("no shown text \"" + text + "\"");
        while (!view.isClickable()) view = (View) view.getParent();
        click(view);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null && !text.isEmpty()) return text;
            }
        }
        return null;
    }

    /** The comments the screen's list holds, newest first. */
    private static java.util.List<CommentData> comments(View screen) {
        return ((CommentAdapter) ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getAdapter()).getData();
    }

    private static boolean hasComment(View screen, String content) {
        return comments(screen).stream().anyMatch(c -> content.equals(c.getContent()));
    }

    /** The home feed's article, opened as a user taps it; returns the details screen once it shows the text. */
    private static View openArticle(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        await(() -> shows(root, ARTICLE));
        open(root, ARTICLE);
        await(() -> currentScreen(activity) instanceof ArticleDetailsFragment);
        View screen = currentScreen(activity).requireView();
        await(() -> text(screen, R.id.tv_title).equals(ARTICLE) && !comments(screen).isEmpty());
        return screen;
    }

    /** Discover tab, one of its entries, then one row of that list. */
    private static Fragment openFromDiscover(MainActivity activity, String entry, String title) {
        View root = activity.getWindow().getDecorView();
        openTab(activity, R.id.discover);
        await(() -> shows(root, entry));
        tap(root, entry);
        await(() -> shows(root, title));
        open(root, title);
        await(() -> currentScreen(activity) instanceof ArticleDetailsFragment
                || currentScreen(activity) instanceof VideoDetailsFragment);
        return currentScreen(activity);
    }

    private static DialogFragment commentDialog(Fragment screen) {
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("comment");
        assertNotNull(dialog);
        return dialog;
    }

    /** Writes a comment in the screen's comment dialog and sends it. */
    private static void comment(Fragment screen, String content) {
        tap(screen.requireView().findViewById(R.id.tv_add_comment));
        View dialog = commentDialog(screen).requireView();
        ((EditText) ((ViewGroup) dialog).getChildAt(0)).setText(content);
        tap(findText(dialog, "发送"));
    }

    /** A request to the stand-in as the logged-in user with this token. */
    private static JsonObject postAs(String token, String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).header("XX-Token", token)
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void anArticleFromTheHomeFeedShowsItsTextAndPagesOfComments() {
        View screen = openArticle(startMain());

        assertEquals("文章详情", text(screen, R.id.tvTitle));
        assertTrue(text(screen, R.id.tv_content).contains("新版指南强调早期筛查与生活方式干预"));
        assertEquals("医讯编辑部", text(screen, R.id.tv_author));
        assertEquals("文章来源：医讯编辑部", text(screen, R.id.tv_source));
        assertEquals("最新评论  (22)", text(screen, R.id.tv_news_comment));
        assertEquals("12", text(screen, R.id.tv_like_count));
        assertEquals(20, comments(screen).size());
        assertEquals("感谢编辑部的整理！", comments(screen).get(0).getContent());
        assertFalse(hasComment(screen, "分层目标很实用，门诊可以直接参考。"));

        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        tap(screen.findViewById(R.id.rl_details_comment));
        await(() -> list.computeVerticalScrollOffset() > 0);

        ((SmartRefreshLayout) screen.findViewById(R.id.smartRefresh)).autoLoadMore();
        await(() -> comments(screen).size() == 22);
        list.scrollToPosition(22);
        await(() -> shows(screen, "分层目标很实用，门诊可以直接参考。"));
    }

    @Test
    public void aCaseFromTheDiscoverTabShowsItsSections() {
        Fragment screen = openFromDiscover(startMain(), "病案例库", "胸痛2小时的中年男性");
        View view = screen.requireView();
        await(() -> shows(view, "心电图示II、III、aVF导联ST段抬高"));

        assertEquals("案例详情", text(view, R.id.tvTitle));
        assertTrue(shows(view, "胸骨后压榨样疼痛，伴大汗"));
        assertTrue(shows(view, "血压150/95mmHg，心率102次/分"));
        assertTrue(text(view, R.id.tv_content).contains("突发胸骨后压榨样疼痛2小时"));
        assertEquals("2", text(view, R.id.tv_like_count));
    }

    @Test
    public void likeCommentCollectAndFollowAskALoggedOutUserToLogIn() throws Exception {
        MainActivity activity = startMain();
        View screen = openArticle(activity);
        int[] controls = {R.id.img_details_like, R.id.tv_add_comment, R.id.img_details_collect, R.id.tv_focus};
        for (int id : controls) {
            ShadowToast.reset();
            tap(screen.findViewById(id));
            assertEquals("请登录后操作", toast());
        }
        assertNull(currentScreen(activity).getChildFragmentManager().findFragmentByTag("comment"));
        assertEquals("12", text(screen, R.id.tv_like_count));
        assertEquals(12, post("article/show", "id", "1").getAsJsonObject("data").get("post_like").getAsInt());
    }

    @Test
    public void likingAnArticleCountsAndUnlikingTakesItBack() throws Exception {
        loginAs("13800000002");
        View screen = openArticle(startMain());
        assertEquals(R.drawable.img_details_un_like, icon(screen, R.id.img_details_like));

        tap(screen.findViewById(R.id.img_details_like));
        await(() -> text(screen, R.id.tv_like_count).equals("13"));
        assertEquals(R.drawable.img_details_like, icon(screen, R.id.img_details_like));
        assertEquals("已点赞", toast());

        tap(screen.findViewById(R.id.img_details_like));
        await(() -> text(screen, R.id.tv_like_count).equals("12"));
        assertEquals(R.drawable.img_details_un_like, icon(screen, R.id.img_details_like));
        assertEquals("取消点赞", toast());
    }

    @Test
    public void aPostedCommentShowsAtTheTopOfTheListAndAnEmptyOneIsNotSent() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        openArticle(activity);
        Fragment screen = currentScreen(activity);

        comment(screen, "   ");
        assertTrue(commentDialog(screen).getDialog().isShowing());
        commentDialog(screen).dismiss();

        comment(screen, "请问有配套的解读课件吗？");
        await(() -> comments(screen.requireView()).get(0).getContent().equals("请问有配套的解读课件吗？"));
        assertEquals("张医生", comments(screen.requireView()).get(0).getUser().getUser_nickname());
        JsonArray page = post("comments/comment_list", "object_id", "1", "table_name", "portal_post",
                "page", "1", "limit", "20").getAsJsonArray("data");
        assertEquals(23, post("article/show", "id", "1").getAsJsonObject("data").get("comment_count").getAsInt());
        assertEquals(9, page.get(0).getAsJsonObject().get("to_user_id").getAsInt());
    }

    @Test
    public void collectingAnArticleStaysWhenItIsOpenedAgain() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        View screen = openArticle(activity);
        assertEquals(R.drawable.img_details_un_collect, icon(screen, R.id.img_details_collect));
        // The seed has this user's like of the article.
        assertEquals(R.drawable.img_details_like, icon(screen, R.id.img_details_like));

        tap(screen.findViewById(R.id.img_details_collect));
        await(() -> icon(screen, R.id.img_details_collect) == R.drawable.img_details_collect);
        assertEquals("已收藏", toast());

        tap(screen.findViewById(R.id.imgBack));
        await(() -> !(currentScreen(activity) instanceof ArticleDetailsFragment));
        View again = openArticle(activity);
        assertEquals(R.drawable.img_details_collect, icon(again, R.id.img_details_collect));

        tap(again.findViewById(R.id.img_details_collect));
        await(() -> icon(again, R.id.img_details_collect) == R.drawable.img_details_un_collect);
        assertEquals("取消收藏", toast());
    }

    @Test
    public void followingFromAnArticleFollowsTheGroupOfTheIdItSends() throws Exception {
        String token = loginAs("13800000002").getToken();
        View screen = openArticle(startMain());
        assertEquals("关注", text(screen, R.id.tv_focus));

        tap(screen.findViewById(R.id.tv_focus));
        await(() -> text(screen, R.id.tv_focus).equals("已关注"));
        JsonArray followed = postAs(token, "group/group_collect_list").getAsJsonArray("data");
        assertEquals(1, followed.size());
        assertEquals("心血管", followed.get(0).getAsJsonObject().get("name").getAsString());

        tap(screen.findViewById(R.id.tv_focus));
        await(() -> text(screen, R.id.tv_focus).equals("关注"));
        assertEquals(0, postAs(token, "group/group_collect_list").getAsJsonArray("data").size());
    }

    @Test
    public void aVideoPlaysPausesGoesFullScreenLocksAndIsReleasedOnLeaving() {
        MainActivity activity = startMain();
        VideoDetailsFragment screen = (VideoDetailsFragment) openFromDiscover(activity, "精彩视频", VIDEO);
        View view = screen.requireView();
        await(() -> shows(view, "操作演示很清楚。"));
        StandardGSYVideoPlayer player = view.findViewById(R.id.videoPlayer);
        assertEquals(VIDEO, player.getTitleTextView().getText().toString());
        assertEquals("心血管", text(view, R.id.tv_group_name));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, player.mCurrentState);

        tap(player.getStartButton());
        await(() -> player.mCurrentState == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        assertTrue(screen.isPlayingVideo());
        assertTrue(GSYVideoManager.instance().isPlaying());

        tap(player.getStartButton());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.mCurrentState);
        assertFalse(GSYVideoManager.instance().isPlaying());
        tap(player.getStartButton());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.mCurrentState);

        tap(player.getFullscreenButton());
        GSYVideoPlayer full = player.getFullWindowPlayer();
        assertNotNull(full);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(VIDEO, full.getTitleTextView().getText().toString());
        // The stand-in's lock button is the last control it adds; locked, the controls hide.
        tap(full.getChildAt(full.getChildCount() - 1));
        assertFalse(full.getStartButton().isShown());
        tap(full.getChildAt(full.getChildCount() - 1));
        tap(full.getBackButton());
        assertNull(player.getFullWindowPlayer());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.mCurrentState);

        tap(player.getBackButton());
        await(() -> !(currentScreen(activity) instanceof VideoDetailsFragment));
        assertFalse(GSYVideoManager.instance().isPlaying());
        assertNull(GSYVideoManager.instance().listener());
    }

    @Test
    public void aVideoTakesLikesCommentsAndCollects() throws Exception {
        String token = loginAs("13800000001").getToken();
        MainActivity activity = startMain();
        Fragment screen = openFromDiscover(activity, "精彩视频", VIDEO);
        View view = screen.requireView();
        await(() -> hasComment(view, "操作演示很清楚。"));
        assertEquals("9", text(view, R.id.tv_like_count));

        // The video's like shows in its icon; the screen leaves the count as it was.
        tap(view.findViewById(R.id.img_details_like));
        await(() -> icon(view, R.id.img_details_like) == R.drawable.img_details_like);
        assertEquals("已点赞", toast());

        comment(screen, "桡动脉穿刺的角度讲得很细。");
        await(() -> comments(view).get(0).getContent().equals("桡动脉穿刺的角度讲得很细。"));

        tap(view.findViewById(R.id.img_details_collect));
        await(() -> icon(view, R.id.img_details_collect) == R.drawable.img_details_collect);
        JsonObject shown = postAs(token, "video/show", "id", "6").getAsJsonObject("data");
        assertEquals(10, shown.get("post_like").getAsInt());
        assertEquals(1, shown.get("is_like").getAsInt());
        assertEquals(1, shown.get("is_collect").getAsInt());
        assertEquals(2, shown.get("comment_count").getAsInt());
    }
}
