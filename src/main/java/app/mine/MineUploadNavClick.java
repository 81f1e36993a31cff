/*
 * Navigates up from MineUploadFragment when clicked. It skips the navigation for a click 500 ms or
 * less after the last-click time stored through StringUtil.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.MineUploadFragment;

public final class MineUploadNavClick implements View.OnClickListener {
    public final MineUploadFragment fragment;

    public MineUploadNavClick(MineUploadFragment mineUploadFragment) {
        fragment = mineUploadFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Refreshed unconditionally, so clicks at 0, 450 and 900 ms navigate only once.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
