/*
 * Navigates up from FeedbackFragment on click, ignoring any click within 500 ms of the time last
 * stored through StringUtil. Every listener here reads and writes that same value.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.FeedbackFragment;

public final class FeedbackNavClick implements View.OnClickListener {
    public final FeedbackFragment fragment;

    public FeedbackNavClick(FeedbackFragment feedbackFragment) {
        fragment = feedbackFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Updated unconditionally; a click at exactly 500 ms after the last is still ignored
        // because the test is strict.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
