/*
 * Navigates up from IntegralDetailGroupFragment on click. It drops any click that comes 500 ms or
 * less after the last-click time held through StringUtil.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment;

public final class IntegralDetailNavClick implements View.OnClickListener {
    public final IntegralDetailGroupFragment fragment;

    public IntegralDetailNavClick(IntegralDetailGroupFragment integralDetailGroupFragment) {
        fragment = integralDetailGroupFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Always updated, so a tap 400 ms after an ignored tap is ignored as well.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
