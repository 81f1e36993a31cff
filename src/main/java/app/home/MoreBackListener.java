/*
 * Back listener for MoreFragment that navigates up on click, unless another throttled click was
 * recorded within the last 500 ms.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.MoreFragment;

public final class MoreBackListener implements View.OnClickListener {
    public final MoreFragment fragment;

    public MoreBackListener(MoreFragment moreFragment) {
        this.fragment = moreFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // Set unconditionally, so a burst of fast taps reaches navigateUp at most once.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
