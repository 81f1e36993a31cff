/*
 * Moves an Activity's existing content into a SuccessLayout: the content frame's first child is
 * removed and set up inside the new layout, and the layout takes its slot at index 0 with the
 * child's old layout params.
 */
package app.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.base.loading.SuccessLayout;
import app.base.view.SuccessLayoutInfo;
import app.tabs.TabsConfig;

public final class ActivityContentWrapper implements LayoutWrapper {
    @Override
    public final SuccessLayout wrapContent(ViewGroup viewGroup, TabsConfig tabsConfig) {
        // The view group's context must be an Activity; any other context fails this cast.
        Activity activity = (Activity) viewGroup.getContext();
        // The argument serves only to reach the Activity; it is not itself the view that gets
        // wrapped.
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        View oldContent = rootView.getChildAt(0);
        rootView.removeView(oldContent);
        ViewGroup.LayoutParams layoutParams = oldContent.getLayoutParams();
        SuccessLayout successLayout = new SuccessLayout(activity, tabsConfig);
        successLayout.setupSuccessLayout(new SuccessLayoutInfo(oldContent, activity, tabsConfig));
        rootView.addView(successLayout, 0, layoutParams);
        return successLayout;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Activity;
    }
}
