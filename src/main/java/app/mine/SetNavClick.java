/*
 * Navigates up from SetFragment on click, throttled against the last-click time that StringUtil
 * holds for all these listeners.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.SetFragment;

public final class SetNavClick implements View.OnClickListener {
    public final SetFragment fragment;

    public SetNavClick(SetFragment setFragment) {
        fragment = setFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Always written, so a click at 600 ms after one at 200 ms is dropped.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
