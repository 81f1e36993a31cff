/*
 * Navigates up from ClinicalPathwayFragment on click, skipping any click that lands within 500 ms
 * of the last click time kept in StringUtil.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment;

public final class ClinicalPathwayBackListener implements View.OnClickListener {
    public final ClinicalPathwayFragment fragment;

    public ClinicalPathwayBackListener(ClinicalPathwayFragment clinicalPathwayFragment) {
        this.fragment = clinicalPathwayFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // Updated on every click, whether it passed or not, so steady tapping faster than once per
        // 500 ms keeps the back action blocked.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
