/*
 * Binds a layout with a SmartRefreshLayout and a RecyclerView under a LinearLayout root.
 * Construction maps three slots, checks their types by casting and calls invalidateAll. Afterwards
 * only the dirty flag changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priridex.mednews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding extends ContainerBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 and 2 are assigned by view id; slot 0 is the tagged root.
    sViewsWithIds.put(R.id.mSmartRefresh, 1);
    sViewsWithIds.put(R.id.mRecyclerView, 2);
  }

  public long mDirtyFlags = -1L;

  public RefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots and no includes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // initialize components
    final RecyclerView mRecyclerView = (RecyclerView) bindings[2];
    // A mismatched view type at slot 1 or 2 throws ClassCastException here.
    final SmartRefreshLayout smartRefresh = (SmartRefreshLayout) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  /**
   * True from construction until the first executeBindings, and true again after each
   * invalidateAll.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns false because nothing is observed.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
