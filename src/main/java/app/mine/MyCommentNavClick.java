/*
 * Navigates up from MyCommentFragment on click, except when the click is within 500 ms of the
 * last-click time that these listeners share.
 */
package app.mine;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.mine.MyCommentFragment;

public final class MyCommentNavClick implements View.OnClickListener {
    public final MyCommentFragment fragment;

    public MyCommentNavClick(MyCommentFragment myCommentFragment) {
        fragment = myCommentFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within 500 ms
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController(fragment).navigateUp();
        }
        // Always stored, so a steady stream of fast taps never navigates past the first.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
