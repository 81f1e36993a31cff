/*
 * Builds a data-binding object for a group details screen that has no bound variables. The
 * constructor collects the views into an eleven-slot array, passes the root and collapsing toolbar
 * layout to the title-bar base binding, and checks an optional included header. A single
 * dirty-flag word, guarded by this object's monitor, drives the binding lifecycle: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is non-zero. There are no observables, so field changes never cause work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priridex.mednews.R;
import com.priridex.mednews.weight.img.RoundImageView;

import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGroupDetailsBinding extends TitleBarBaseBinding {

    /**
     * Maps each listed view ID to its index in the array that mapBindings fills; for example, the
     * view pager goes to index 10. Indices 0 to 2, which the constructor reads as root, toolbar
     * layout and included header, are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds pending rebind work: -1 right after construction, 1 after invalidateAll, and 0 once
     * executeBindings runs. The lifecycle methods read and write it only while holding this
     * binding's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.appbarlayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_title_focus, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }

    public FragmentGroupDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The array size must be one more than the largest index used; here the largest is 10, for
        // the view pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentGroupDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 becomes the base binding's target and index 0 its root. These casts throw
        // ClassCastException if the inflated layout holds other view types at those slots.
        super(bindingComponent, root, (CollapsingToolbarLayout) bindings[1], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // The remaining slots are cast to their expected types. A layout whose views at indices 3
        // to 10 are of other types fails here with ClassCastException.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[3];
        ImageView backImage = (ImageView) bindings[6];
        MagicIndicator indicator = (MagicIndicator) bindings[9];
        Toolbar toolbar = (Toolbar) bindings[5];
        TextView titleText = (TextView) bindings[7];
        TextView titleFocusText = (TextView) bindings[8];
        ViewPager2 viewPager = (ViewPager2) bindings[10];

        ((CollapsingToolbarLayout) this.target).setTag(null);
        ((RelativeLayout) this.root).setTag(null);
        // The included header layout must contain all of its required children
        if (bindings[2] != null) {
            // A null slot 2 means there is no included header, and the checks are skipped.
            // Otherwise twelve child IDs are looked up in a fixed order, and the first missing one
            // throws a NullPointerException naming that ID's resource. Construction therefore
            // never returns with only part of the header.
            View includedRoot = (View) bindings[2];
            if ((RoundImageView) ViewBindings.findChildViewById(includedRoot, R.id.img_group_cover) != null) {
                if ((LinearLayout) ViewBindings.findChildViewById(includedRoot, R.id.ll_count) != null) {
                    if ((LinearLayout) ViewBindings.findChildViewById(includedRoot, R.id.llhead) != null) {
                        if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.tv_article) != null) {
                            if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.tv_article_count) != null) {
                                if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.tv_cases) != null) {
                                    if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.tv_cases_count) != null) {
                                        if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.tv_focus) != null) {
                                            if ((ExpandableTextView) ViewBindings.findChildViewById(includedRoot, R.id.tv_group_desc) != null) {
                                                if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.tv_group_name) != null) {
                                                    if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.tv_video) != null) {
                                                        // Only this last lookup is tested for null directly.
                                                        // When it passes, every earlier check has passed
                                                        // too, so this is the only success path through the
                                                        // nesting.
                                                        if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.tv_video_count) == null) {
                                                            throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.tv_video_count)));
                                                        }
                                                        // The header root itself must be a RelativeLayout;
                                                        // otherwise this cast throws before the binding is
                                                        // tagged.
                                                        RelativeLayout rl = (RelativeLayout) includedRoot;
                                                        // Tagging the root and invalidating happen only
                                                        // after every check passes. The return that follows
                                                        // keeps these two steps from running a second time
                                                        // below.
                                                        this.setRootTag(root);
                                                        this.invalidateAll();
                                                        return;
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.tv_video)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.tv_group_name)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.tv_group_desc)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.tv_focus)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.tv_cases_count)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.tv_cases)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.tv_article_count)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.tv_article)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.llhead)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.ll_count)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(includedRoot.getResources().getResourceName(R.id.img_group_cover)));
        }
        // Reached only when slot 2 is null. invalidateAll sets the dirty flag to 1 and requests
        // the first rebind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    
    @Override
    public final void executeBindings() {
        // There are no variables to push into views, so a rebind only clears the dirty flags and
        // hasPendingBindings then reports false.
        Object object = this;
        synchronized (object) {
            this.mDirtyFlags = 0L;
        }
    }

    
    @Override
    public final boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            // True right after construction or invalidateAll; false after executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    
    @Override
    public final void invalidateAll() {
        Object object = this;
        // The flag is set under the lock, and requestRebind is called after the lock is released.
        synchronized (object) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored and the binding
        // is never marked dirty.
        return false;
    }

}
