/*
 * Yes callback for the cancel-collection dialog: it gets the fragment's view model through
 * ExaminationResultsFragment.viewModelOf and calls abolishCollectionPaper with the fragment's
 * paperId and 0.
 */
package app.exam.callbacks;

import app.update.MessageDialog;
import com.priridex.mednews.ui.fragment.home.exam.ExaminationResultsFragment;

/**
 * 取消收藏确认弹窗确认点击的回调。
 */
public final class ExaminationCancelListener implements MessageDialog.YesClickListener {
    public final ExaminationResultsFragment fragment;

    public ExaminationCancelListener(ExaminationResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        ExaminationResultsFragment fragment = this.fragment;
        ExaminationResultsFragment.viewModelOf(fragment).abolishCollectionPaper(fragment.paperId, 0);
    }
}
