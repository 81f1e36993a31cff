/*
 * Handles the dialog choice for IntegralDetailGroupFragment. The positive choice dismisses the
 * dialog, sets the fragment type to 3 and calls getIsAgree with the current upload count and that
 * same 3. The negative choice does nothing.
 */
package app.mine;

import app.dialog.BaseFragment;
import app.media.PreviewFactory;

import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment;

public final class IntegralDetailConfirmCallback implements PreviewFactory.Callback {
    public final IntegralDetailGroupFragment fragment;

    public IntegralDetailConfirmCallback(IntegralDetailGroupFragment integralDetailGroupFragment) {
        fragment = integralDetailGroupFragment;
    }

    @Override
    public final void onPositive() {
        IntegralDetailGroupFragment integralDetailGroupFragment = fragment;
        BaseFragment.dismissDialog(integralDetailGroupFragment);
        // The value 3 goes to both setType and getIsAgree; change them together.
        integralDetailGroupFragment.setType(3);
        IntegralDetailGroupFragment.getRequestMineViewModelOf(integralDetailGroupFragment).getIsAgree(integralDetailGroupFragment.getMViewModel().getUploadCount().get(), 3);
    }

    /**
     * No dismissal or request happens on this path.
     */
    @Override
    public final void onNegative() {
    }
}
