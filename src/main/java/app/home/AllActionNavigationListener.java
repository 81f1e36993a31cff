/*
 * Opens the AllActionFragment destination from HomeFragment through its navigation action on
 * click, using the same 500 ms click throttle as the back listeners.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.R;

public final class AllActionNavigationListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public AllActionNavigationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // StringUtil holds one timestamp for all these listeners, so a recent click on any of them
        // also blocks this navigation.
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.navigate(NavHelper.findNavController2(this.fragment), R.id.action_mainfragment_to_AllActionFragment, null, 6);
        }
        StringUtil.setLastTime(currentTimeMillis);
    }
}
