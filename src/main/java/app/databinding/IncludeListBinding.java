/*
 * Binds a CoordinatorLayout root that includes a recycler layout as a child binding. It forwards
 * invalidation, pending checks, execution and the lifecycle owner to that child. The child is
 * registered as contained, so its rebind requests are coordinated through this parent, and
 * executeBindings runs the child's pending bindings through executeBindingsOn. hasPendingBindings
 * reports true if either this binding's flag or the child has work outstanding.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priridex.mednews.R;

public final class IncludeListBinding extends AbstractDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Two slots: the root at 0 and the included layout at 1. The include tagged
        // layout_recyclerview inside slot 0 is inflated into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"layout_recyclerview"}, new int[] {1}, new int[] {R.layout.layout_recyclerview});
    }
    public final RecyclerBaseBinding mboundView01;

    public IncludeListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private IncludeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        // Must be assigned before invalidateAll below, which calls into this child.
        this.mboundView01 = (RecyclerBaseBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the child observes with the same lifecycle as this
        // binding.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
