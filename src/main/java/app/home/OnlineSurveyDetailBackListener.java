/*
 * Navigates up from OnlineSurveyDetailFragment on click, ignoring any click that follows the last
 * recorded click by 500 ms or less.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.OnlineSurveyDetailFragment;

public final class OnlineSurveyDetailBackListener implements View.OnClickListener {
    public final OnlineSurveyDetailFragment fragment;

    public OnlineSurveyDetailBackListener(OnlineSurveyDetailFragment onlineSurveyDetailFragment) {
        this.fragment = onlineSurveyDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            // For example, with the last click at 10000 ms and this one at 10400 ms, 400 is not
            // above 500, so nothing happens.
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        StringUtil.setLastTime(currentTimeMillis);
    }
}
