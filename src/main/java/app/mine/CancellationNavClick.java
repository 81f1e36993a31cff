/*
 * Pops the navigation back stack from the cancellation fragment when the attached view is clicked.
 * A click is dropped if it comes 500 ms or less after the last-click time kept through StringUtil.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.CancellationFragment;

public final class CancellationNavClick implements View.OnClickListener {
    public final CancellationFragment fragment;

    public CancellationNavClick(CancellationFragment cancellationFragment) {
        fragment = cancellationFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Stored even for a dropped click, so clicks at 0, 400 and 800 ms run only the first.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
