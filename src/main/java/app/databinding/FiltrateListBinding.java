/*
 * Binds a filterable list screen: a LinearLayout root, a bar of three filter entries each with a
 * label and an arrow, and a SmartRefreshLayout around a RecyclerView. mapBindings fills 14 slots,
 * and the refresh layout goes to the superclass constructor. Slot 1 holds the included title bar,
 * which ToolbarBinding checks for its child views before the root is tagged. The dirty flag is the
 * only state: invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priridex.mednews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FiltrateListBinding extends ContainerBinding {
  /**
   * Slot 1 is absent from this map because the constructor reads it as the included title view.
   * The listed ids fill slots 2 to 13, so 14 slots are needed.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_filtrate, 2);
    sViewsWithIds.put(R.id.fl_type, 3);
    sViewsWithIds.put(R.id.tv_type, 4);
    sViewsWithIds.put(R.id.iv_year_arrow, 5);
    sViewsWithIds.put(R.id.fl_status, 6);
    sViewsWithIds.put(R.id.tv_status, 7);
    sViewsWithIds.put(R.id.iv_department_arrow, 8);
    sViewsWithIds.put(R.id.fl_date, 9);
    sViewsWithIds.put(R.id.tv_date, 10);
    sViewsWithIds.put(R.id.iv_scope_arrow, 11);
    sViewsWithIds.put(R.id.smartRefresh, 12);
    sViewsWithIds.put(R.id.mRecyclerView, 13);
  }

  public long mDirtyFlags = -1L;

  public FiltrateListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FiltrateListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // bindings[12] is the same SmartRefreshLayout that is later cast to smartRefresh.
    super(bindingComponent, root, ((SmartRefreshLayout) bindings[12])
        );
    final LinearLayout flDate = (LinearLayout) bindings[9];
    final LinearLayout flStatus = (LinearLayout) bindings[6];
    final LinearLayout flType = (LinearLayout) bindings[3];
    final ImageView ivDepartmentArrow = (ImageView) bindings[8];
    final ImageView ivScopeArrow = (ImageView) bindings[11];
    final ImageView ivYearArrow = (ImageView) bindings[5];
    final LinearLayout llFiltrate = (LinearLayout) bindings[2];
    final RecyclerView mRecyclerView = (RecyclerView) bindings[13];
    final SmartRefreshLayout smartRefresh = (SmartRefreshLayout) bindings[12];
    final TextView tvDate = (TextView) bindings[10];
    final TextView tvStatus = (TextView) bindings[7];
    final TextView tvType = (TextView) bindings[4];
    // The included title bar is checked for its required child views
    final Object title = bindings[1];
    // bind runs only when mapBindings put a view in slot 1. It throws NullPointerException naming
    // the first missing child, and the binding it returns is discarded.
    if (title != null) {
      ToolbarBinding.bind((View) title);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
