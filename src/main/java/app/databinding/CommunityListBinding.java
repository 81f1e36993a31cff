/*
 * Binds a layout that has a LinearLayout root, an optional toolbar view and two views mapped by
 * id, and binds no variables. Its dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class CommunityListBinding
        extends ContainerBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with these ids go to slots 2 and 3 of the mapped array. Slot 0 is the root and
        // slot 1 is read as the toolbar.
        sViewsWithIds.put(R.id.smartRefresh, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
    }

    public long mDirtyFlags = -1L;

    public CommunityListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // There are four slots. mapBindings walks the tree under root once and fills each slot by
        // tag or by id; a view it does not find leaves its slot null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        final Object toolbar = bindings[1];
        // The toolbar slot can be null, so bind is called only when that view was mapped.
        if (toolbar != null) {
            ToolbarBinding.bind((View) toolbar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
    }
}
