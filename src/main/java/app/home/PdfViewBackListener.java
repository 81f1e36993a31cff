/*
 * Navigates up from PDFViewFragment on click. Clicks within 500 ms of the last stored click time
 * do nothing.
 */
package app.home;

import android.view.View;

import app.navigation.NavHelper;
import app.throttle.StringUtil;

import com.priridex.mednews.ui.fragment.home.PDFViewFragment;

public final class PdfViewBackListener implements View.OnClickListener {
    public final PDFViewFragment fragment;

    public PdfViewBackListener(PDFViewFragment pDFViewFragment) {
        this.fragment = pDFViewFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - StringUtil.getLastTime() > 500L) {
            NavHelper.findNavController2(this.fragment).navigateUp();
        }
        // Stored after the navigation call, so the comparison above always sees the previous
        // click.
        StringUtil.setLastTime(currentTimeMillis);
    }
}
