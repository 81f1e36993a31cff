/*
 * Navigates up from the group details fragment on click, ignoring any click within 500 ms of the
 * last recorded click time.
 */
package app.groupdetail;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment;

public final class GroupDetailsClickListener implements View.OnClickListener {
    public final GroupDetailsFragment fragment;

    public GroupDetailsClickListener(GroupDetailsFragment groupDetailsFragment) {
        this.fragment = groupDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp lives in StringUtil, so a recent click on any listener that records it
        // also blocks this one.
        if (currentTimeMillis - StringUtil.getLastTime() > 500) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // It is updated even when the click is ignored, so rapid repeated taps keep extending the
        // block.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
