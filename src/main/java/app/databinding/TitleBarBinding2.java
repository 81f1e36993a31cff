/*
 * Binds a layout with toolbar, imgBack, tvTitle and imgShare mapped by id, and an included
 * recycler layout whose binding is kept in layoutRecycler. The child is contained by this binding.
 * Lifecycle owner, invalidation, pending checks and execution are passed on to it. This binding
 * itself binds no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priridex.mednews.R;

public final class TitleBarBinding2
        extends ContainerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include under the root at slot 0 has its binding placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_recyclerview"}, new int[]{1}, new int[]{R.layout.layout_recyclerview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.imgShare, 5);
    }

    public final RecyclerBaseBinding layoutRecycler;
    public long mDirtyFlags = -1L;

    public TitleBarBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutRecycler = (RecyclerBaseBinding) bindings[1];
        setContainedBinding(this.layoutRecycler);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on makes the child observe under the same lifecycle as this binding.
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
        // Checked outside the lock, so a pending child alone keeps this binding pending.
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
        // Runs the child's pending bindings now, as part of this pass.
        executeBindingsOn(layoutRecycler);
    }
}
