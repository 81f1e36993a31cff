/*
 * Pops the back stack from the AllActionFragment when clicked, dropping any click that arrives
 * within 500 ms of the last click time recorded in StringUtil.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.AllActionFragment;

public final class AllActionBackListener implements View.OnClickListener {
    public final AllActionFragment fragment;

    public AllActionBackListener(AllActionFragment allActionFragment) {
        this.fragment = allActionFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // Stored even for dropped clicks, so a run of taps 300 ms apart lets only the first one
        // through.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
