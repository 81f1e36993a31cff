/*
 * Wraps an included just_recycleview layout, bound by the BaseBinding kept in includedBinding,
 * inside a LinearLayout with an optional toolbar. The outer binding has no variables of its own.
 * It keeps the child in step by invalidating it in invalidateAll, running its pass from
 * executeBindings, counting its pending work in hasPendingBindings and giving it the same
 * lifecycle owner.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priridex.mednews.R;

public final class RecycleviewFrameBinding extends AbstractDataBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final BaseBinding includedBinding;
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 is the parent of the include and slot 2 receives its binding. The IncludedLayouts
        // size of 3 matches the count given to mapBindings.
        INCLUDES.setIncludes(0, new String[] {"just_recycleview"}, new int[] {2}, new int[] {R.layout.just_recycleview});
    }

    public RecycleviewFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, null));
    }

    private RecycleviewFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        Object toolbarView = bindings[1];
        // The toolbar view in slot 1 may be absent from the inflated layout, so its binding is
        // created only when the slot is non-null.
        if(toolbarView != null) {
            ToolbarBinding.bind((View)toolbarView);
        }

        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.includedBinding = (BaseBinding)bindings[2];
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

        // The child is invalidated before requestRebind, so its flag is already set when the
        // scheduled pass reaches executeBindingsOn.
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
