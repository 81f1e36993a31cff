/*
 * Opens IntegralAllListFragment from IntegralManegeFragment on click, through NavHelper. It drops
 * any click within 500 ms of the shared last-click time.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.R;
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment;

public final class IntegralManageToAllListClick implements View.OnClickListener {
    public final IntegralManegeFragment fragment;

    public IntegralManageToAllListClick(IntegralManegeFragment integralManegeFragment) {
        fragment = integralManegeFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            // Passes the action id, null arguments and the value 6 to NavHelper.navigate on the
            // fragment's nav controller.
            NavHelper.navigate(NavHelper.findNavController(fragment), R.id.action_mainfragment_to_IntegralAllListFragment, null, 6);
        }
        // Written on every click, dropped ones included.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
