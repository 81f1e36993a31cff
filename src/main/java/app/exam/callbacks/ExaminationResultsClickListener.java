/*
 * Click handler for an ExaminationResultsFragment's collect state, behind a 500 ms throttle on
 * StringUtil's timestamp. If examType is 0, it collects the paper at once. Any other value opens a
 * confirmation dialog whose yes callback removes the collection.
 */
package app.exam.callbacks;

import android.view.View;

import app.throttle.StringUtil;
import app.update.MessageDialog;
import com.priridex.mednews.ui.fragment.home.exam.ExaminationResultsFragment;

/**
 * 点击后：examType 为 0 时直接收藏试卷；否则弹窗确认后取消收藏
 */
public final class ExaminationResultsClickListener implements View.OnClickListener {
    public final ExaminationResultsFragment fragment;

    public ExaminationResultsClickListener(ExaminationResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - StringUtil.getLastTime() > 500) {
            ExaminationResultsFragment f = fragment;
            // This path shows no dialog and passes the fragment's paperId and 0 to collectionPaper
            // through the fragment's view model.
            if (f.examType == 0) {
                ExaminationResultsFragment.viewModelOf(f).collectionPaper(f.paperId, 0);
            } else {
                MessageDialog messageDialog = new MessageDialog(f.requireContext());
                messageDialog.setMessageStr("是否确定取消收藏？");
                messageDialog.show();
                // The removal is in ExaminationCancelListener.onConfirm, so nothing changes until
                // that yes callback runs.
                messageDialog.setYesOnclickListener(new ExaminationCancelListener(f));
            }
        }
        StringUtil.setLastTime(nowTime);
    }
}
