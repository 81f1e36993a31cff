package app.layout;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.core.LoadLayout;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.callback.Callback;

/**
 * Swaps a view for a LoadLayout wrapping it, at the same position in the same parent.
 */
public final class ViewParentWrapper implements LayoutWrapper {
    @Override
    public final LoadLayout wrapContent(ViewGroup viewGroup, Callback.OnReloadListener tabsConfig) {
        ViewGroup parent = (ViewGroup) viewGroup.getParent();
        // Stays 0 when the view has no parent or is not found among its parent's children.
        int index = 0;
        int count = parent == null ? 0 : parent.getChildCount();
        for (int i = 0; i < count; i++) {
            if (parent.getChildAt(i) == viewGroup) {
                index = i;
                break;
            }
        }
        // A view can have only one parent, so it is detached before being wrapped.
        if (parent != null) {
            parent.removeView(viewGroup);
        }
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        LoadLayout successLayout = new LoadLayout(viewGroup.getContext(), tabsConfig);
        successLayout.setupSuccessLayout(new SuccessCallback(viewGroup, viewGroup.getContext(), tabsConfig));
        // Without a parent the wrapper is returned unattached and the caller must add it.
        if (parent != null) {
            parent.addView(successLayout, index, layoutParams);
        }
        return successLayout;
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts any View, so it also matches an Activity's views; check order with other
        // wrappers decides which wins.
        return obj instanceof View;
    }
}
