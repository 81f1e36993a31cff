/*
 * Clears the start-date filter of IntegralAllListFragment. On a click that passes the shared 500
 * ms throttle, it empties the fragment's start date id. It also blanks the start-time text and
 * resets that slot's border and icon in the time-select binding. The end-date variant mirrors this
 * on the end-time views.
 */
package app.mine;

import android.view.View;

import app.databinding.TimeSelectBinding;
import app.throttle.StringUtil;

import com.priridex.mednews.R;
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment;

public final class StartDateClearClick implements View.OnClickListener {
    public final TimeSelectBinding binding;
    public final IntegralAllListFragment fragment;

    public StartDateClearClick(IntegralAllListFragment integralAllListFragment, TimeSelectBinding timeSelectBinding) {
        this.fragment = integralAllListFragment;
        this.binding = timeSelectBinding;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            IntegralAllListFragment integralAllListFragment = fragment;
            // Only a non-empty start date id triggers the reset; an empty id leaves the views as
            // they are, so repeat clears do nothing.
            if (integralAllListFragment.getStartDateId().length() > 0) {
                integralAllListFragment.setStartDateId("");
                TimeSelectBinding timeSelectBinding = binding;
                timeSelectBinding.startTimeText.setText("");
                // Applies the shape_stroke_f0f0f0_10r border and img_pop_date_add icon together
                // with the blanked text.
                timeSelectBinding.startTimeLayout.setBackground(integralAllListFragment.getResources().getDrawable(R.drawable.shape_stroke_f0f0f0_10r));
                timeSelectBinding.startTimeIcon.setImageResource(R.mipmap.img_pop_date_add);
            }
        }
        // Stored for every click, so taps in quick succession extend the blocked window.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
