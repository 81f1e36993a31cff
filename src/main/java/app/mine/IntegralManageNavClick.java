/*
 * Navigates up from IntegralManegeFragment on click, throttled so that clicks within 500 ms of the
 * last stored click time are ignored.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment;

public final class IntegralManageNavClick implements View.OnClickListener {
    public final IntegralManegeFragment fragment;

    public IntegralManageNavClick(IntegralManegeFragment integralManegeFragment) {
        fragment = integralManegeFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Updated whether or not navigation ran, so each rapid click restarts the window.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
