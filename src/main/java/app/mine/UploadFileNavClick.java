/*
 * Navigates up from UploadFileFragment when clicked. It ignores any click 500 ms or less after the
 * last-click time held through StringUtil.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.UploadFileFragment;

public final class UploadFileNavClick implements View.OnClickListener {
    public final UploadFileFragment fragment;

    public UploadFileNavClick(UploadFileFragment uploadFileFragment) {
        fragment = uploadFileFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Refreshed on each click, so clicks at 0 and 500 ms navigate only once.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
