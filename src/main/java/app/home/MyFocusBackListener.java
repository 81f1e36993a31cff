/*
 * Navigates up from MyFocusFragment on click. The 500 ms guard against double taps uses the same
 * StringUtil timestamp as the other listeners.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.MyFocusFragment;

public final class MyFocusBackListener implements View.OnClickListener {
    public final MyFocusFragment fragment;

    public MyFocusBackListener(MyFocusFragment myFocusFragment) {
        this.fragment = myFocusFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without this guard, a double tap would call navigateUp twice and pop two destinations.
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        StringUtil.setLastTime(currentTimeMillis);
    }
}
