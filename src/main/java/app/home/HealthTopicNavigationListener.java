/*
 * Moves from HealthTopicFragment to the destination of action_to_HealthTopicListFragment when
 * clicked, passing no arguments, and drops clicks that come less than 500 ms apart.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.R;
import com.priridex.mednews.ui.fragment.home.HealthTopicFragment;

public final class HealthTopicNavigationListener implements View.OnClickListener {
    public final HealthTopicFragment fragment;

    public HealthTopicNavigationListener(HealthTopicFragment healthTopicFragment) {
        this.fragment = healthTopicFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.navigate(NavHelper.findNavController2(this.fragment), R.id.action_to_HealthTopicListFragment, null, 6);
        }
        // Written after the check either way, so a suppressed click still restarts the 500 ms
        // window.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
