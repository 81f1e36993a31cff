/*
 * Back listener for OnlineVisitDetailFragment that navigates up, unless the previous click on any
 * throttled listener happened within 500 ms.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.OnlineVisitDetailFragment;

public final class OnlineVisitDetailBackListener implements View.OnClickListener {
    public final OnlineVisitDetailFragment fragment;

    public OnlineVisitDetailBackListener(OnlineVisitDetailFragment onlineVisitDetailFragment) {
        this.fragment = onlineVisitDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // A click at 2000 ms after one at 1400 ms passes, since 600 is above 500.
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        StringUtil.setLastTime(currentTimeMillis);
    }
}
