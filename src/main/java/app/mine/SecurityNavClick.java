/*
 * Navigates up from SecurityFragment on click, ignoring clicks that come within 500 ms of the
 * shared last-click time in StringUtil.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.SecurityFragment;

public final class SecurityNavClick implements View.OnClickListener {
    public final SecurityFragment fragment;

    public SecurityNavClick(SecurityFragment securityFragment) {
        fragment = securityFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Stored even for ignored clicks; e.g. taps at 0 and 499 ms run only once.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
