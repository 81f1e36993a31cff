/*
 * Binds a plain pull-to-refresh list: a LinearLayout root holding a SmartRefreshLayout that wraps
 * a RecyclerView. The constructor maps three slots, clears the root tag, tags the root with this
 * binding and marks it dirty. executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priridex.mednews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding2 extends BaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; only the refresh layout and list are found by id.
        sViewsWithIds.put(R.id.smartRefresh, 1);
        sViewsWithIds.put(R.id.mRecyclerView, 2);
    }

    public RefreshListBinding2(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // Three slots: 0 is the root, 1 the refresh layout and 2 the RecyclerView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // The tag is cleared once mapping has found the root.
        linearLayout.setTag(null);
        setRootTag(view);
        // The flag goes from -1 to 1, and a rebind is scheduled that resets it to 0.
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
