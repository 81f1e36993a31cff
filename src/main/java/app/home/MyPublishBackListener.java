/*
 * Navigates up from MyPublishFragment when its back control is clicked, at most once per 500 ms
 * window of the shared click time.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.MyPublishFragment;

public final class MyPublishBackListener implements View.OnClickListener {
    public final MyPublishFragment fragment;

    public MyPublishBackListener(MyPublishFragment myPublishFragment) {
        this.fragment = myPublishFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // Refreshes the shared time even when navigation was skipped, which also delays the other
        // listeners that read it.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
