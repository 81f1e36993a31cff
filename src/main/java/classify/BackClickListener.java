/*
 * Navigates up from the classify list fragment, behind a 500 ms throttle that shares StringUtil's
 * stamp with the app's other throttled clicks.
 */
package classify;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.classify.ClassifyListFragment;

/**
 * Back button of the "全部分类" screen; taps within 500 ms of the last one are ignored.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ClassifyListFragment fragment;

    public BackClickListener(ClassifyListFragment classifyListFragment) {
        this.fragment = classifyListFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // Set on every tap, whether it passed or not, so a tap right after any other throttled
        // click is ignored too.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
