/*
 * Binds a list layout with a LinearLayout root and two views mapped by id, a refresh view and a
 * RecyclerView, under the GroupDetailsBinding base. It accepts a view model but reads nothing from
 * it. Its dirty flag only records whether a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.GroupDetailsViewModel;

public final class GroupDetailsListBinding
        extends GroupDetailsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSmartRefresh, 1);
        sViewsWithIds.put(R.id.mRecyclerView, 2);
    }

    public long mDirtyFlags = -1L;

    public GroupDetailsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewmodel(GroupDetailsViewModel Viewmodel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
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
            // Bit 0x2 marks an invalidation. Any nonzero value keeps hasPendingBindings true until
            // executeBindings resets the flag to zero.
            mDirtyFlags = 0x2L;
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
