/*
 * Handles the back control of HealthTopicFragment by navigating up, unless the shared StringUtil
 * click time shows a click within the last 500 ms.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.HealthTopicFragment;

public final class HealthTopicBackListener implements View.OnClickListener {
    public final HealthTopicFragment fragment;

    public HealthTopicBackListener(HealthTopicFragment healthTopicFragment) {
        this.fragment = healthTopicFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // Kept for blocked clicks too. A click at 1000 ms after one at 600 ms is dropped, because
        // the gap is only 400 ms.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
