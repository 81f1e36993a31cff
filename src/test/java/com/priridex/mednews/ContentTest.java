/*
 * Checks the article, case and video detail screens end to end. Each test starts MainActivity and
 * reaches a detail screen the way a user would. It then acts on the screen's controls and asserts
 * both what the screen shows and, through post, what the backend recorded. openArticle and
 * openFromDiscover return only once the expected fragment is current and its content has loaded,
 * so the assertions after them need no waits of their own. Tests that write data call loginAs
 * before startMain; the logged-out test expects every write control to stop at a login toast and
 * leave counts untouched.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priridex.mednews.data.entity.CommentData;
import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment;
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.adapter.CommentAdapter;

/** An article, case or video with its comments; like, comment, collect, follow its group. */
@Config(qualifiers = "w360dp-h780dp")
public class ContentTest extends AppTest {
    /**
     * Titles of seeded items. The tests find them by their visible text, so they must match the
     * backend's data exactly.
     */
    private static final String ARTICLE = "2025版高血压防治指南要点解读";
    private static final String VIDEO = "冠脉造影基本操作演示";

    private static int icon(View root, int id) {
        // Reads the resource id the ImageView's current drawable was made from, so tests can tell
        // the filled icon from the empty one without comparing pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The comments the screen's list holds, newest first. */
    private static java.util.List<CommentData> comments(View screen) {
        // Assumes the list's adapter is a CommentAdapter. getData is read afresh on each call, so
        // later calls see rows added after the first load.
        return ((CommentAdapter) ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getAdapter()).getData();
    }

    private static boolean hasComment(View screen, String content) {
        // Calling equals on content keeps a comment with null content from throwing.
        return comments(screen).stream().anyMatch(c -> content.equals(c.getContent()));
    }

    /** The home feed's article, opened as a user taps it; returns the details screen once it shows the text. */
    private static View openArticle(MainActivity activity) {
        View root = root(activity);
        waitFor(() -> shows(root, ARTICLE));
        openDetail(root, ARTICLE);
        waitFor(() -> currentScreen(activity) instanceof ArticleDetailsFragment);
        View screen = currentScreen(activity).requireView();
        // Waiting for both the title and a non-empty comment list means the article and its first
        // page of comments have each come back before callers assert on them.
        waitFor(() -> text(screen, R.id.tv_title).equals(ARTICLE) && !comments(screen).isEmpty());
        return screen;
    }

    /** Discover tab, one of its entries, then one row of that list. */
    private static Fragment openFromDiscover(MainActivity activity, String entry, String title) {
        View root = root(activity);
        openTab(activity, R.id.discover);
        waitFor(() -> shows(root, entry));
        clickText(root, entry);
        waitFor(() -> shows(root, title));
        openDetail(root, title);
        // Either detail type ends the wait; callers that need VideoDetailsFragment cast the result
        // themselves.
        waitFor(() -> currentScreen(activity) instanceof ArticleDetailsFragment
                || currentScreen(activity) instanceof VideoDetailsFragment);
        return currentScreen(activity);
    }

    private static DialogFragment commentDialog(Fragment screen) {
        // The dialog is looked up by the tag "comment" in the screen's child manager. The
        // assertion turns a missing dialog into a clear failure instead of a later
        // NullPointerException.
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("comment");
        assertNotNull(dialog);
        return dialog;
    }

    /** Writes a comment in the screen's comment dialog and sends it. */
    private static void comment(Fragment screen, String content) {
        tap(screen.requireView().findViewById(R.id.tv_add_comment));
        // The dialog's root must be a ViewGroup whose first child is the input; the text is set
        // directly and then the send button is tapped.
        View dialog = commentDialog(screen).requireView();
        ((EditText) ((ViewGroup) dialog).getChildAt(0)).setText(content);
        tap(findText(dialog, "发送"));
    }

    @Test
    public void anArticleFromTheHomeFeedShowsItsTextAndPagesOfComments() {
        View screen = openArticle(startMain());

        assertEquals("文章详情", text(screen, R.id.tvTitle));
        assertTrue(text(screen, R.id.tv_content).contains("新版指南强调早期筛查与生活方式干预"));
        assertEquals("医讯编辑部", text(screen, R.id.tv_author));
        assertEquals("文章来源：医讯编辑部", text(screen, R.id.tv_source));
        // The heading counts all 22 comments while only a first page of 20 is loaded, so the older
        // comment checked two lines down is not yet in the list.
        assertEquals("最新评论  (22)", text(screen, R.id.tv_news_comment));
        assertEquals("12", text(screen, R.id.tv_like_count));
        assertEquals(20, comments(screen).size());
        assertEquals("感谢编辑部的整理！", comments(screen).get(0).getContent());
        assertFalse(hasComment(screen, "分层目标很实用，门诊可以直接参考。"));

        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        tap(screen.findViewById(R.id.rl_details_comment));
        // Tapping the comment bar scrolls the list; an offset above zero shows the scroll
        // happened.
        waitFor(() -> list.computeVerticalScrollOffset() > 0);

        // Loading more fetches the next page, taking the list from 20 to 22 rows.
        loadMore(screen.findViewById(R.id.smartRefresh));
        waitFor(() -> comments(screen).size() == 22);
        // Scrolling to the end gets the last rows bound and drawn, so shows can find the older
        // comment's text.
        list.scrollToPosition(22);
        waitFor(() -> shows(screen, "分层目标很实用，门诊可以直接参考。"));
    }

    @Test
    public void aCaseFromTheDiscoverTabShowsItsSections() {
        Fragment screen = openFromDiscover(startMain(), "病案例库", "胸痛2小时的中年男性");
        View view = screen.requireView();
        waitFor(() -> shows(view, "心电图示II、III、aVF导联ST段抬高"));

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
            // Reset before each tap so lastToast reports that tap's toast and not one left over
            // from the previous control.
            ShadowToast.reset();
            tap(screen.findViewById(id));
            assertEquals("请登录后操作", lastToast());
        }
        // No comment dialog was added, the shown count is unchanged and the backend still reports
        // 12 likes, so none of the four taps reached the server.
        assertNull(currentScreen(activity).getChildFragmentManager().findFragmentByTag("comment"));
        assertEquals("12", text(screen, R.id.tv_like_count));
        assertEquals(12, post("article/show", "id", "1").getAsJsonObject("data").get("post_like").getAsInt());
    }

    @Test
    public void likingAnArticleCountsAndUnlikingTakesItBack() throws Exception {
        loginAs("13800000002");
        View screen = openArticle(startMain());
        // This account has no like of the article in the seed, so the icon starts empty.
        assertEquals(R.drawable.img_details_un_like, icon(screen, R.id.img_details_like));

        tap(screen.findViewById(R.id.img_details_like));
        // A like moves the count from 12 to 13 and a second tap brings it back to 12. Each change
        // swaps the icon and shows its own toast.
        waitFor(() -> text(screen, R.id.tv_like_count).equals("13"));
        assertEquals(R.drawable.img_details_like, icon(screen, R.id.img_details_like));
        assertEquals("已点赞", lastToast());

        tap(screen.findViewById(R.id.img_details_like));
        waitFor(() -> text(screen, R.id.tv_like_count).equals("12"));
        assertEquals(R.drawable.img_details_un_like, icon(screen, R.id.img_details_like));
        assertEquals("取消点赞", lastToast());
    }

    @Test
    public void aPostedCommentShowsAtTheTopOfTheListAndAnEmptyOneIsNotSent() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        openArticle(activity);
        Fragment screen = currentScreen(activity);

        // Whitespace-only text is not sent: the dialog stays open. It is dismissed by hand so the
        // next comment call opens a fresh one.
        comment(screen, "   ");
        assertTrue(commentDialog(screen).getDialog().isShowing());
        commentDialog(screen).dismiss();

        comment(screen, "请问有配套的解读课件吗？");
        // The new comment appears at index 0 because the list is newest first.
        waitFor(() -> comments(screen.requireView()).get(0).getContent().equals("请问有配套的解读课件吗？"));
        assertEquals("张医生", comments(screen.requireView()).get(0).getUser().getUser_nickname());
        JsonArray page = post("comments/comment_list", "object_id", "1", "table_name", "portal_post",
                "page", "1", "limit", "20").getAsJsonArray("data");
        // The backend's count goes from 22 to 23, and the newest comment on page 1 carries a
        // to_user_id of 9.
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
        // The icon changes only once the backend has replied, hence the wait.
        waitFor(() -> icon(screen, R.id.img_details_collect) == R.drawable.img_details_collect);
        assertEquals("已收藏", lastToast());

        // Leaving and reopening loads the article again, so the filled icon on the second visit
        // reflects the backend's stored state, not the old screen.
        tap(screen.findViewById(R.id.imgBack));
        waitFor(() -> !(currentScreen(activity) instanceof ArticleDetailsFragment));
        View again = openArticle(activity);
        assertEquals(R.drawable.img_details_collect, icon(again, R.id.img_details_collect));

        // A second tap removes the collection and shows the reverse toast.
        tap(again.findViewById(R.id.img_details_collect));
        waitFor(() -> icon(again, R.id.img_details_collect) == R.drawable.img_details_un_collect);
        assertEquals("取消收藏", lastToast());
    }

    @Test
    public void followingFromAnArticleFollowsTheGroupOfTheIdItSends() throws Exception {
        loginAs("13800000002");
        View screen = openArticle(startMain());
        assertEquals("关注", text(screen, R.id.tv_focus));

        tap(screen.findViewById(R.id.tv_focus));
        waitFor(() -> text(screen, R.id.tv_focus).equals("已关注"));
        // The follow targets the article's group, so the backend's list then holds exactly that
        // one group, checked by name.
        JsonArray followed = post("group/group_collect_list").getAsJsonArray("data");
        assertEquals(1, followed.size());
        assertEquals("心血管", followed.get(0).getAsJsonObject().get("name").getAsString());

        tap(screen.findViewById(R.id.tv_focus));
        waitFor(() -> text(screen, R.id.tv_focus).equals("关注"));
        // Unfollowing empties the list again.
        assertEquals(0, post("group/group_collect_list").getAsJsonArray("data").size());
    }

    @Test
    public void aVideoPlaysPausesGoesFullScreenLocksAndIsReleasedOnLeaving() {
        MainActivity activity = startMain();
        VideoDetailsFragment screen = (VideoDetailsFragment) openFromDiscover(activity, "精彩视频", VIDEO);
        View view = screen.requireView();
        waitFor(() -> shows(view, "操作演示很清楚。"));
        StandardGSYVideoPlayer player = view.findViewById(R.id.videoPlayer);
        assertEquals(VIDEO, player.getTitleTextView().getText().toString());
        assertEquals("心血管", text(view, R.id.tv_group_name));
        // The player starts idle; reaching the playing state is asynchronous, so that step waits.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, player.mCurrentState);

        tap(player.getStartButton());
        waitFor(() -> player.mCurrentState == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        assertTrue(screen.isPlayingVideo());
        assertTrue(GSYVideoManager.instance().isPlaying());

        // Pause and resume take effect within the tap, so they are asserted without waiting, and
        // the shared GSYVideoManager follows the player's state.
        tap(player.getStartButton());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.mCurrentState);
        assertFalse(GSYVideoManager.instance().isPlaying());
        tap(player.getStartButton());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.mCurrentState);

        tap(player.getFullscreenButton());
        // Full screen opens a separate window player and turns the activity to landscape.
        GSYVideoPlayer full = player.getFullWindowPlayer();
        assertNotNull(full);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(VIDEO, full.getTitleTextView().getText().toString());
        // The stand-in's lock button is the last control it adds; locked, the controls hide.
        tap(full.getChildAt(full.getChildCount() - 1));
        // While locked the start button is hidden. The second tap on the same last child unlocks
        // before back is pressed.
        assertFalse(full.getStartButton().isShown());
        tap(full.getChildAt(full.getChildCount() - 1));
        tap(full.getBackButton());
        // Leaving full screen drops the window player and turns the activity back to portrait,
        // while playback keeps running.
        assertNull(player.getFullWindowPlayer());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.mCurrentState);

        tap(player.getBackButton());
        waitFor(() -> !(currentScreen(activity) instanceof VideoDetailsFragment));
        // Leaving the screen stops playback and clears the manager's listener, so no callback
        // stays bound to the closed screen.
        assertFalse(GSYVideoManager.instance().isPlaying());
        assertNull(GSYVideoManager.instance().listener());
    }

    @Test
    public void aVideoTakesLikesCommentsAndCollects() throws Exception {
        loginAs("13800000001");
        MainActivity activity = startMain();
        Fragment screen = openFromDiscover(activity, "精彩视频", VIDEO);
        View view = screen.requireView();
        // hasComment ties the wait to the loaded list rather than to any text on screen.
        waitFor(() -> hasComment(view, "操作演示很清楚。"));
        assertEquals("9", text(view, R.id.tv_like_count));

        // The video's like shows in its icon; the screen leaves the count as it was.
        tap(view.findViewById(R.id.img_details_like));
        waitFor(() -> icon(view, R.id.img_details_like) == R.drawable.img_details_like);
        assertEquals("已点赞", lastToast());

        comment(screen, "桡动脉穿刺的角度讲得很细。");
        waitFor(() -> comments(view).get(0).getContent().equals("桡动脉穿刺的角度讲得很细。"));

        tap(view.findViewById(R.id.img_details_collect));
        waitFor(() -> icon(view, R.id.img_details_collect) == R.drawable.img_details_collect);
        // Read back from the backend: the like raised the stored count from 9 to 10, is_like and
        // is_collect are set, and comment_count is 2 with the one just sent included.
        JsonObject shown = post("video/show", "id", "6").getAsJsonObject("data");
        assertEquals(10, shown.get("post_like").getAsInt());
        assertEquals(1, shown.get("is_like").getAsInt());
        assertEquals(1, shown.get("is_collect").getAsInt());
        assertEquals(2, shown.get("comment_count").getAsInt());
    }
}
