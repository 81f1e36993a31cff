/*
 * Throttled click handler that opens moreFragment through HomeFragment2's nav controller.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.R;

/**
 * Opens the "发现资讯" list (MoreFragment) from the title row of the home feed.
 */
public final class MoreNavigationListener implements View.OnClickListener {
    public final HomeFragment2 fragment;

    public MoreNavigationListener(HomeFragment2 homeFragment2) {
        this.fragment = homeFragment2;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every tap, even an ignored one, moves the shared time; e.g. taps at 0, 400 and 800 ms
        // navigate only on the first.
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.navigate(NavHelper.findNavController2(this.fragment), R.id.moreFragment, null, 6);
        }
        StringUtil.setLastTime(currentTimeMillis);
    }
}
