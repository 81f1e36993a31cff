/*
 * Navigates up from OnlineVisitFragment when clicked, limited to one pass per 500 ms by the
 * timestamp that StringUtil stores.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.OnlineVisitFragment;

public final class OnlineVisitBackListener implements View.OnClickListener {
    public final OnlineVisitFragment fragment;

    public OnlineVisitBackListener(OnlineVisitFragment onlineVisitFragment) {
        this.fragment = onlineVisitFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // Always updated, so the next click is measured from this one whether or not it navigated.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
