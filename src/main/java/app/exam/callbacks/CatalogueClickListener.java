/*
 * Leaves a CatalogueFragment by navigating up when clicked. Clicks within 500 ms of the previous
 * recorded click do nothing, across every listener that shares StringUtil's timestamp.
 */
package app.exam.callbacks;

import android.view.View;

import androidx.navigation.NavController;

import app.navigation.NavHelper;
import app.throttle.StringUtil;
import com.priridex.mednews.ui.fragment.home.exam.CatalogueFragment;

/**
 * CatalogueFragment 的点击监听，500ms 内的重复点击不生效。
 */
public final class CatalogueClickListener implements View.OnClickListener {
    public final CatalogueFragment fragment;

    public CatalogueClickListener(CatalogueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        long time = System.currentTimeMillis();
        if (time - StringUtil.getLastTime() > 500) {
            NavController findNavController = NavHelper.findNavController2(fragment);
            findNavController.navigateUp();
        }
        // The time is saved after the throttle check, whether or not navigation happened.
        StringUtil.setLastTime(time);
    }
}
