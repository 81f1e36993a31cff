/*
 * Binds a LinearLayout screen containing an optional toolbar in slot 1 and an included
 * layout_recyclerview layout in slot 2, whose binding becomes a child of this one. Each call that
 * affects pending work is forwarded: invalidateAll invalidates the child before requesting a
 * rebind, executeBindings runs the child's pass, hasPendingBindings checks both bindings, and
 * setLifecycleOwner passes the owner down.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priridex.mednews.R;

public final class LayoutRecyclerBinding extends AbstractDataBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final RecyclerBaseBinding includedBinding;
    public long dirtyFlags = -1L;

    static {
        // The include is declared under slot 0, the root, and lands in slot 2 of a three-slot
        // array. Slot 1 is left for the toolbar view.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"layout_recyclerview"}, new int[] {2}, new int[] {R.layout.layout_recyclerview});
    }

    public LayoutRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, null));
    }

    private LayoutRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        Object toolbarView = bindings[1];
        if(toolbarView != null) {
            ToolbarBinding.bind((View)toolbarView);
        }

        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.includedBinding = (RecyclerBaseBinding)bindings[2];
        // Linking the child as the contained binding routes its rebind requests through this
        // binding.
        this.setContainedBinding(this.includedBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        executeBindingsOn(this.includedBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child counts as pending here, so a caller waiting on the outer
        // binding also waits for the included layout.
        if(this.includedBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
