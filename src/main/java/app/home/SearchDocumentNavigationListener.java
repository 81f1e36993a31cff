/*
 * Opens the destination of action_to_SearchDocumentFragment from ClinicalPathwayFragment on click,
 * handing over the fragment's current type in the arguments. Repeat clicks within 500 ms of the
 * shared click time are dropped.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.R;
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment;


public final class SearchDocumentNavigationListener implements View.OnClickListener {
    public final ClinicalPathwayFragment fragment;

    public SearchDocumentNavigationListener(ClinicalPathwayFragment clinicalPathwayFragment) {
        this.fragment = clinicalPathwayFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            ClinicalPathwayFragment fragment = this.fragment;
            NavController controller = NavHelper.findNavController2(fragment);
            Bundle bundle = new Bundle();
            // getMType() is read at click time, not at construction, so the latest type is sent.
            // It has to be Serializable to go through putSerializable.
            bundle.putSerializable("type", fragment.getMType());
            // The bundle becomes the destination's arguments, with the type under the key "type".
            NavHelper.navigate(controller, R.id.action_to_SearchDocumentFragment, bundle, 4);
        }
        StringUtil.setLastTime(currentTimeMillis);
    }
}
