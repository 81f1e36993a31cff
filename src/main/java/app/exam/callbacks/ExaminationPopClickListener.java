/*
 * Click handler that dismisses the ExaminationFragment's popup window, if there is one, unless the
 * click falls within 500 ms of the last StringUtil timestamp.
 */
package app.exam.callbacks;

import android.view.View;

import app.throttle.StringUtil;
import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment;

/**
 * ExaminationFragment 弹窗的点击监听，500ms 内的重复点击不生效。
 */
public final class ExaminationPopClickListener implements View.OnClickListener {
    public final ExaminationFragment fragment;

    public ExaminationPopClickListener(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long time = System.currentTimeMillis();
        if (time - StringUtil.getLastTime() > 500) {
            ExaminationFragment fragment = this.fragment;
            // A null popup window leaves nothing to dismiss, and the click is still recorded
            // below.
            if (fragment.getPopWindow() != null) {
                fragment.getPopWindow().dissmiss();
            }
        }
        StringUtil.setLastTime(time);
    }
}
