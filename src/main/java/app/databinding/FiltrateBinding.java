/*
 * Binds a filter layout: a LinearLayout root, a RelativeLayout that holds an included recycler
 * layout, an optional toolbar view and eleven views mapped by id. The included layout's binding is
 * kept in layoutRecycler and registered as a contained binding. Lifecycle owner, invalidation,
 * pending checks and execution are passed on to it after this binding handles its own flag. This
 * binding has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priridex.mednews.R;

public final class FiltrateBinding
        extends ContainerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include inside the view at slot 1 is built from layout_recyclerview, and its binding
        // is stored in slot 3 of the mapped array.
        sIncludes.setIncludes(1, new String[]{"layout_recyclerview"}, new int[]{3}, new int[]{R.layout.layout_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_filtrate, 4);
        sViewsWithIds.put(R.id.fl_year, 5);
        sViewsWithIds.put(R.id.tv_year, 6);
        sViewsWithIds.put(R.id.iv_year_arrow, 7);
        sViewsWithIds.put(R.id.fl_department, 8);
        sViewsWithIds.put(R.id.tv_department, 9);
        sViewsWithIds.put(R.id.iv_department_arrow, 10);
        sViewsWithIds.put(R.id.fl_scope, 11);
        sViewsWithIds.put(R.id.tv_scope, 12);
        sViewsWithIds.put(R.id.iv_scope_arrow, 13);
        sViewsWithIds.put(R.id.shadow, 14);
    }

    public final RecyclerBaseBinding layoutRecycler;
    public long mDirtyFlags = -1L;

    public FiltrateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Fifteen slots, which matches the IncludedLayouts size. mapBindings reads the binding
        // tags on the root and on the RelativeLayout, and both tags are cleared below once mapping
        // is done.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        final Object toolbar = bindings[2];
        if (toolbar != null) {
            ToolbarBinding.bind((View) toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        this.layoutRecycler = (RecyclerBaseBinding) bindings[3];
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.layoutRecycler);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutRecycler.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child is checked outside the lock. A pending child makes this binding report pending
        // even when its own flag is zero.
        if (layoutRecycler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before the single rebind is requested, so that one pass
        // refreshes both bindings.
        layoutRecycler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings right away, after this binding's flag has been
        // cleared.
        executeBindingsOn(layoutRecycler);
    }
}
