/*
 * Binds the home header layout: a RelativeLayout root with a head area, a banner pager and a menu
 * row, plus an optional included section. When that section is present, the constructor requires
 * it to hold a view pager, an indicator, a more link and a title, and throws before finishing
 * setup if any of them is absent. Both constructor paths end the same way: they clear the root
 * tag, tag the root with this binding and mark everything dirty. No variables are declared, so
 * executeBindings only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;
import com.priridex.mednews.weight.AutofitViewPager;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import androidx.viewbinding.ViewBindings;

public final class HomeHeaderBinding extends ObjectBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rl_head, 2);
        sViewsWithIds.put(R.id.mBanner, 3);
        sViewsWithIds.put(R.id.ll_menu, 4);
    }

    public HomeHeaderBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // Five slots: 0 is the root, 1 the optional included section, and 2 to 4 the id-mapped
        // head, banner and menu.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds);
        LinearLayout linearLayout = (LinearLayout) bindings[4];
        BannerViewPager bannerViewPager = (BannerViewPager) bindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        Object obj = bindings[1];
        if (obj != null) {
            // The included layout must contain every one of these views
            View includedView = (View) obj;
            // Each step first sets missingId to the child it is about to look for, so a failed
            // lookup leaves it naming that child. For example, if the pager exists but
            // indicator_view does not, the chain stops with missingId equal to indicator_view.
            int missingId = R.id.group_view_pager;
            if ((AutofitViewPager) ViewBindings.findChildViewById(includedView, R.id.group_view_pager) != null) {
                missingId = R.id.indicator_view;
                if ((IndicatorView) ViewBindings.findChildViewById(includedView, R.id.indicator_view) != null) {
                    missingId = R.id.tv_more;
                    if ((TextView) ViewBindings.findChildViewById(includedView, R.id.tv_more) != null) {
                        missingId = R.id.tv_title;
                        if ((TextView) ViewBindings.findChildViewById(includedView, R.id.tv_title) != null) {
                            // This cast throws ClassCastException if the included section's root
                            // is not a LinearLayout.
                            LinearLayout linearLayout2 = (LinearLayout) includedView;
                            RelativeLayout relativeLayout2 = (RelativeLayout) bindings[0];
                            relativeLayout2.setTag(null);
                            setRootTag(view);
                            invalidateAll();
                            // The early return skips the setup at the bottom, which this branch
                            // has already done.
                            return;
                        }
                    }
                }
            }
            String resourceName = includedView.getResources().getResourceName(missingId);
            // The exception message carries the full resource name of the first missing child.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // This path runs when slot 1 is empty, so no child checks apply.
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[0];
        relativeLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag is set, including the initial -1 and the value set by invalidateAll().
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
