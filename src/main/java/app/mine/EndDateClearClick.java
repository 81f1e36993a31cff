/*
 * Clears the end-date filter of IntegralAllListFragment. On a click that passes the shared 500 ms
 * throttle, it empties the fragment's end date id. It also blanks the end-time text and resets
 * that slot's border and icon in the time-select binding. The start-date variant works the same
 * way on the start-time views.
 */
package app.mine;

import android.view.View;

import app.databinding.TimeSelectBinding;
import app.throttle.StringUtil;

import com.priridex.mednews.R;
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment;

public final class EndDateClearClick implements View.OnClickListener {
    public final TimeSelectBinding binding;
    public final IntegralAllListFragment fragment;

    public EndDateClearClick(IntegralAllListFragment integralAllListFragment, TimeSelectBinding timeSelectBinding) {
        this.fragment = integralAllListFragment;
        this.binding = timeSelectBinding;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            IntegralAllListFragment integralAllListFragment = fragment;
            // Acts only when an end date id is set; with an empty id nothing changes, so clearing
            // twice is harmless.
            if (integralAllListFragment.getEndDateId().length() > 0) {
                integralAllListFragment.setEndDateId("");
                TimeSelectBinding timeSelectBinding = binding;
                timeSelectBinding.endTimeText.setText("");
                // Swaps in the shape_stroke_f0f0f0_10r border and the img_pop_date_add icon
                // alongside the blanked text.
                timeSelectBinding.endTimeLayout.setBackground(integralAllListFragment.getResources().getDrawable(R.drawable.shape_stroke_f0f0f0_10r));
                timeSelectBinding.endTimeIcon.setImageResource(R.mipmap.img_pop_date_add);
            }
        }
        // Written on every click, dropped or not, so a burst keeps extending the 500 ms window.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
