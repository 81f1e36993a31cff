/*
 * Binds a LinearLayout that holds a SmartRefreshLayout and a RecyclerView, mapped into a
 * three-slot array with the root at slot 0. The layout has no variables, so the dirty flag is the
 * only state: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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

public final class RecyclerBinding extends BaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // Slot 1 is the refresh layout and slot 2 the RecyclerView; the root takes slot 0, hence
        // the count of 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.smartRefresh,1);
        viewIdMap.put(R.id.mRecyclerView,2);
    }
    public long dirtyFlags = -1L;

    public RecyclerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view);
        RecyclerView home_recycler = (RecyclerView) os[2];
        SmartRefreshLayout smartRefresh = (SmartRefreshLayout)os[1];

        ((LinearLayout)os[0]).setTag((Object)null);
        this.setRootTag(view);
        // Schedules the first pass, which clears the flag that starts at -1.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
