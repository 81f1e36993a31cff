/*
 * Covers publishing files from the Mine tab, the My Uploads lists by category, and the growth
 * value summary, ledger and batch screens, all on Robolectric. pickFile plays the whole file pick:
 * it clicks through the upload screen's chooser, starts the picker activity from the intent the
 * app asked a result for, writes a temporary file, answers the picker's own chooser with it and
 * hands the picker's result back to the main activity. addFile must follow pickFile: it types and
 * titles the picked file in the popup and waits for the screen's file list to grow. pickDay and
 * chooseMayToJune drive the ledger's date range popup, and mineTab logs in, grants storage reading
 * and starts on the Mine tab.
 */
package com.priridex.mednews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.priridex.mednews.ui.activity.MainActivity;
import com.priridex.mednews.ui.activity.PrivacyActivity;
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment;
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment;
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment;
import com.priridex.mednews.ui.fragment.mine.MineUploadFragment;
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.mine.UploadListFragment;
import droidninja.filepicker.FilePickerActivity;
import state.Resource;

/** Publishing contributions, my uploads by category, and the growth value. */
public class UploadTest extends AppTest {

    /** Whether a toast showed {@code text}. */
    private static boolean toasted(String text) {
        Application app = ApplicationProvider.getApplicationContext();
        // Unlike lastToast, this matches any toast shown so far, so a later toast cannot hide the
        // one sought.
        return shadowOf(app).getShownToasts().stream().anyMatch(toast -> text.equals(toastText(toast)));
    }

    /** The view of the dialog shown last (the app's popups show as dialogs). */
    private static View dialog() {
        // The decor view covers the whole dialog window, so text lookups find its buttons as well
        // as its body.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A video file on this machine, chosen in the picker the upload screen opens. */
    private static void pickFile(MainActivity activity, UploadFileFragment screen, String name) throws Exception {
        clickText(screen.requireView(), "选择文件");
        clickText(dialog(), "视频");
        // Choosing the video type leaves a start-for-result request on the activity; its intent is
        // what starts the picker here.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(FilePickerActivity.class, pick.intent).setup().get();
        // A fresh temporary directory keeps the given file name as it is; the contents are only
        // some bytes for the file to hold.
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.write(file.toPath(), "video frames".getBytes(StandardCharsets.UTF_8));
        // The picker starts its own chooser for a result, which is answered with the file's URI as
        // if the user chose it.
        Intent chooser = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picker's result is forwarded to the main activity against the original request
        // intent, completing the round trip; idle then runs what the result posts.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Adds the picked file to the screen's list with a type and a title: the popup uploads it to the storage. */
    private static void addFile(UploadFileFragment screen, String type, String title) {
        clickText(screen.requireView(), "添加上传类型");
        // The popup is reached through the screen's binding field rather than through the window
        // stack.
        View popup = screen.popAddUploadTypeBinding.getRoot();
        clickText(popup, type);
        screen.popAddUploadTypeBinding.fileTitleEdit.setText(title);
        // The upload to the storage is asynchronous, so the list size before it is kept and the
        // wait is for any growth.
        int listed = screen.getFileTypes().size();
        clickText(popup, "上传");
        waitFor(() -> screen.getFileTypes().size() > listed);
    }

    /** The content of the popup window shown last. */
    private static View popup() {
        Application app = ApplicationProvider.getApplicationContext();
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Picks a day on the date popup's wheels (year, month, day) and confirms it. */
    private static void pickDay(int year, int month, int day) {
        // The year, month and day wheels are children 0, 2 and 4 of the picker's first child; the
        // odd children are skipped.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) popup().findViewById(R.id.dateTimePicker)).getChildAt(0);
        int[] values = {year, month, day};
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(2 * i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // NumberPicker.setValue does not notify the change listener, so it is called by hand
            // with the old and new values.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
        }
        clickText(popup(), "确定");
    }

    /** Chooses 1 May to 30 June 2025 as the ledger's date range. */
    private static void chooseMayToJune(IntegralAllListFragment ledger) {
        clickText(ledger.requireView(), "时间");
        View range = popup();
        // Each date opens its own popup over the range popup; range is held so the last confirm
        // goes to the range popup, not the latest one.
        tap(range.findViewById(R.id.ll_starttime));
        pickDay(2025, 5, 1);
        tap(range.findViewById(R.id.ll_endtime));
        pickDay(2025, 6, 30);
        clickText(range, "确定");
    }

    private static MainActivity mineTab() throws Exception {
        loginAs("13800000001");
        Application app = ApplicationProvider.getApplicationContext();
        // Granted up front so the file picker is not held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return startOnMineTab();
    }

    @Test
    public void publishedFileShowsUnderMyUploadsInItsCategoryPendingReview() throws Exception {
        MainActivity activity = mineTab();
        clickText(root(activity), "发布");
        UploadFileFragment screen = (UploadFileFragment) currentScreen(activity);
        View view = screen.requireView();

        clickText(view, "我已阅读并同意上传协议");
        // The agreement text starts PrivacyActivity with the agreement's title in the web_url
        // extra.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("上传协议", agreement.getStringExtra("web_url"));

        ((EditText) view.findViewById(R.id.et_add_group_title)).setText("消化内镜教学");
        pickFile(activity, screen, "gastroscopy.mp4");
        addFile(screen, "定向病例", "胃镜下止血病例");
        assertTrue(shows(view, "胃镜下止血病例"));

        // Publishing stays disabled until the agreement checkbox is ticked.
        assertFalse(view.findViewById(R.id.tv_publish).isEnabled());
        tap(view.findViewById(R.id.ll_checkbox));
        assertTrue(view.findViewById(R.id.tv_publish).isEnabled());
        clickText(view, "发布");
        // toasted is used as other toasts may follow the success one.
        waitFor(() -> toasted("发布成功"));

        back(activity);
        clickText(root(activity), "我的上传");
        MineUploadFragment uploads = (MineUploadFragment) currentScreen(activity);
        clickTab(uploads.requireView(), "定向病例");
        waitFor(() -> shows(uploads.requireView(), "胃镜下止血病例"));
        // A new upload is listed under its category with the pending-review status.
        assertTrue(shows(uploads.requireView(), "待审核"));
    }

    @Test
    public void publishingAFileWithoutATitleIsRefused() throws Exception {
        MainActivity activity = mineTab();
        clickText(root(activity), "发布");
        UploadFileFragment screen = (UploadFileFragment) currentScreen(activity);
        View view = screen.requireView();
        pickFile(activity, screen, "untitled.mp4");
        addFile(screen, "学术视频", "");
        tap(view.findViewById(R.id.ll_checkbox));
        clickText(view, "发布");

        // With the empty title the publish request ends in an Error resource, no success toast
        // shows and the one picked file stays listed.
        waitFor(() -> screen.getRequestMineViewModelOf().isAgreeData().getValue() instanceof Resource.Error);
        assertFalse(toasted("发布成功"));
        assertEquals(1, screen.getFileTypes().size());
    }

    @Test
    public void myUploadsListsEachCategoryAndLoadsTheNextPage() throws Exception {
        MainActivity activity = mineTab();
        clickText(root(activity), "我的上传");
        MineUploadFragment screen = (MineUploadFragment) currentScreen(activity);
        View view = screen.requireView();
        waitFor(() -> shows(view, "膝关节镜半月板缝合"));
        assertTrue(shows(view, "腹腔镜胆囊切除术"));

        clickTab(view, "非定向病例");
        // Index 3 of the screen's pages is the undirected case list.
        UploadListFragment undirected = (UploadListFragment) screen.getFragments().get(3);
        waitFor(() -> shows(undirected.requireView(), "审核否决"));
        assertTrue(shows(undirected.requireView(), "社区高血压随访记录"));
        // The first page holds 10 items; loading more brings 2, so 12, and the last, index 11, is
        // the title checked.
        assertEquals(10, undirected.adapterOf().getData().size());
        loadMore(undirected.requireView().findViewById(R.id.mSmartRefresh));
        waitFor(() -> undirected.adapterOf().getData().size() == 12);
        assertEquals("基层随访病例1", undirected.adapterOf().getData().get(11).getTitle());
    }

    @Test
    public void ledgerFiltersFindAnUnconfirmedUploadAndConfirmingItMovesItsGrowthValue() throws Exception {
        MainActivity activity = mineTab();
        clickText(root(activity), "成长值");
        IntegralManegeFragment summary = (IntegralManegeFragment) currentScreen(activity);
        View view = summary.requireView();
        TextView unconfirmed = view.findViewById(R.id.tv_unconfirmed_integral);
        TextView confirmed = view.findViewById(R.id.tv_confirmed_integral);
        // Confirmed reads 200 and unconfirmed 330 before any confirmation.
        waitFor(() -> "200".contentEquals(confirmed.getText()));
        assertEquals("330", unconfirmed.getText().toString());

        clickText(view, "全部明细");
        IntegralAllListFragment ledger = (IntegralAllListFragment) currentScreen(activity);
        View list = ledger.requireView().findViewById(R.id.mRecyclerView);
        waitFor(() -> shows(list, "腹腔镜胆囊切除术"));

        chooseMayToJune(ledger);
        // The May to June range drops an upload dated outside it and keeps the two inside.
        waitFor(() -> !shows(list, "社区高血压随访记录"));
        assertTrue(shows(list, "急性心梗溶栓病例") && shows(list, "膝关节镜半月板缝合"));

        clickText(ledger.requireView(), "类型");
        clickText(popup(), "手术视频");
        // Adding the surgical video type drops the case upload and keeps the video.
        waitFor(() -> !shows(list, "急性心梗溶栓病例"));
        assertTrue(shows(list, "膝关节镜半月板缝合"));

        clickText(ledger.requireView(), "状态");
        clickText(popup(), "待确认");
        // Adding the pending-confirmation status narrows the list to the one unconfirmed video.
        waitFor(() -> !shows(list, "膝关节镜半月板缝合"));
        assertTrue(shows(list, "腹腔镜胆囊切除术"));

        tap(row(list, "腹腔镜胆囊切除术"));
        IntegralDetailGroupFragment detail = (IntegralDetailGroupFragment) currentScreen(activity);
        waitFor(() -> shows(detail.requireView(), "画面清晰，步骤完整"));
        clickText(detail.requireView(), "确定");
        waitFor(() -> shows(detail.requireView(), "已成功确认300成长值"));

        // Two steps back lead from the batch detail through the ledger to the summary, whose views
        // were looked up earlier.
        back(activity);
        back(activity);
        waitFor(() -> "500".contentEquals(confirmed.getText()));
        // Confirming moved 300: confirmed 200 + 300 = 500, unconfirmed 330 − 300 = 30.
        assertEquals("30", unconfirmed.getText().toString());
    }

    @Test
    public void aDateRangeChosenAfterLoadingMoreReplacesTheLedgerFromItsFirstPage() throws Exception {
        MainActivity activity = mineTab();
        clickText(root(activity), "成长值");
        clickText(currentScreen(activity).requireView(), "全部明细");
        IntegralAllListFragment ledger = (IntegralAllListFragment) currentScreen(activity);
        RecyclerView list = ledger.requireView().findViewById(R.id.mRecyclerView);
        waitFor(() -> shows(list, "腹腔镜胆囊切除术"));
        // A second page is loaded and its replies drained before filtering, so the filter must
        // replace the list rather than add to it.
        loadMore(ledger.requireView().findViewById(R.id.smartRefresh));
        waitForReplies();
        idle();

        chooseMayToJune(ledger);
        // The four uploads of May and June alone: one of 12 May, two of 3 June, one of 9 June.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(shows(list, "急性心梗溶栓病例"));
    }

    @Test
    public void cancellingABatchMovesItsGrowthValueToCancelled() throws Exception {
        MainActivity activity = mineTab();
        clickText(root(activity), "成长值");
        IntegralManegeFragment summary = (IntegralManegeFragment) currentScreen(activity);
        View view = summary.requireView();
        View list = view.findViewById(R.id.rv_integral);
        waitFor(() -> shows(list, "溶栓后复查心电图"));

        tap(row(list, "溶栓后复查心电图"));
        IntegralDetailGroupFragment detail = (IntegralDetailGroupFragment) currentScreen(activity);
        waitFor(() -> shows(detail.requireView(), "资料齐全"));
        // The batch has two entries: the first offers no previous, and after next the second
        // offers no next.
        assertFalse(shows(detail.requireView(), "上一个"));
        clickText(detail.requireView(), "下一个");
        assertTrue(shows(detail.requireView(), "溶栓后复查心电图"));
        assertFalse(shows(detail.requireView(), "下一个"));
        clickText(detail.requireView(), "上一个");
        assertFalse(shows(detail.requireView(), "上一个"));
        clickText(detail.requireView(), "取消成长值");
        // Cancelling asks for confirmation in a dialog.
        clickText(dialog(), "OK");
        waitFor(() -> shows(detail.requireView(), "已取消"));
        // Once cancelled, the operate bar with its buttons is no longer shown.
        assertFalse(detail.requireView().findViewById(R.id.ll_operate).isShown());

        back(activity);
        // Unconfirmed falls from 330 to 300, so this batch held 30; confirmed stays at 200, and
        // the summary row reads cancelled.
        waitFor(() -> "300".contentEquals(((TextView) view.findViewById(R.id.tv_unconfirmed_integral)).getText()));
        assertEquals("200", ((TextView) view.findViewById(R.id.tv_confirmed_integral)).getText().toString());
        assertTrue(shows(list, "已取消"));
    }
}
