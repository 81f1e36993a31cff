/*
 * Handles the confirm click on IntegralDetailGroupFragment after the shared 500 ms throttle. When
 * the view model status is 4 it only shows a toast. Otherwise it shows a loading message, sets the
 * fragment type to 2 and calls getIsAgree with the upload count and 2.
 */
package app.mine;

import android.view.View;

import app.throttle.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment;

public final class IntegralDetailConfirmClick implements View.OnClickListener {
    public final IntegralDetailGroupFragment fragment;

    public IntegralDetailConfirmClick(IntegralDetailGroupFragment integralDetailGroupFragment) {
        fragment = integralDetailGroupFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            IntegralDetailGroupFragment integralDetailGroupFragment = fragment;
            // Only status 4 blocks the request; any other value sends it. A null status makes
            // intValue() throw NullPointerException.
            if (integralDetailGroupFragment.getMViewModel().getStatus().get().intValue() != 4) {
                integralDetailGroupFragment.showLoading("\u8bf7\u6c42\u7f51\u7edc\u4e2d...");
                // Type 2 matches the 2 passed to getIsAgree, just as the dialog callback pairs
                // type 3 with 3.
                integralDetailGroupFragment.setType(2);
                IntegralDetailGroupFragment.getRequestMineViewModelOf(integralDetailGroupFragment).getIsAgree(integralDetailGroupFragment.getMViewModel().getUploadCount().get(), 2);
            } else {
                ToastUtils.showShort("\u5df2\u786e\u8ba4\u6210\u957f\u503c");
            }
        }
        // Stored even when the click was ignored, so rapid taps cannot fire two requests.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
