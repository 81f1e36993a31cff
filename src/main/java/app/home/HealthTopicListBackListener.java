/*
 * Navigates up from HealthTopicListFragment when clicked, throttled by the click time shared in
 * StringUtil.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.HealthTopicListFragment;

public final class HealthTopicListBackListener implements View.OnClickListener {
    public final HealthTopicListFragment fragment;

    public HealthTopicListBackListener(HealthTopicListFragment healthTopicListFragment) {
        this.fragment = healthTopicListFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The test is strictly greater than 500 ms, so a gap of exactly 500 ms is still treated as
        // a repeat and ignored.
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        StringUtil.setLastTime(currentTimeMillis);
    }
}
