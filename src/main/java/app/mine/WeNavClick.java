/*
 * Navigates up from WeFragment on click, skipping any click within 500 ms of the last-click time
 * shared through StringUtil.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.WeFragment;

public final class WeNavClick implements View.OnClickListener {
    public final WeFragment fragment;

    public WeNavClick(WeFragment weFragment) {
        fragment = weFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Always stored, so clicks at 0 and 300 ms lead to a single navigation.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
