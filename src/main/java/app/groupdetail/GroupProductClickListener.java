/*
 * Navigates up from the group product detail fragment on click, with the same 500 ms shared click
 * throttle as the group details listener.
 */
package app.groupdetail;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;
import com.priridex.mednews.ui.fragment.group.GroupProductDetailFragment;

public final class GroupProductClickListener implements View.OnClickListener {
    public final GroupProductDetailFragment fragment;

    public GroupProductClickListener(GroupProductDetailFragment groupProductDetailFragment) {
        this.fragment = groupProductDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The time comes from StringUtil, so a click handled elsewhere within 500 ms suppresses
        // this navigation.
        if (currentTimeMillis - StringUtil.getLastTime() > 500) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // It is recorded on every click, accepted or not, so a steady stream of taps under 500 ms
        // apart never navigates.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
