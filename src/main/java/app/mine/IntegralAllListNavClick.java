/*
 * Navigates up from IntegralAllListFragment when clicked. A click is ignored when it falls within
 * 500 ms of the last-click time that all these listeners share through StringUtil.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment;

public final class IntegralAllListNavClick implements View.OnClickListener {
    public final IntegralAllListFragment fragment;

    public IntegralAllListNavClick(IntegralAllListFragment integralAllListFragment) {
        fragment = integralAllListFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Refreshed even when navigation was skipped, e.g. clicks at 0 and 300 ms leave 300 as the
        // new base.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
