/*
 * Binds a paging screen: a RelativeLayout root with a toolbar, a ViewPager2 and a row holding
 * confirm, cancel, pre and next TextViews, plus the vm variable inherited from MineBinding2.
 * mapBindings fills 9 slots with the root at 0. setVariable is the generic entry point that routes
 * BR.vm to setVm. The dirty flag is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.MineViewModel;

public final class ViewPagerBinding extends MineBinding2 {


  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_toolbar, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.viewpager, 3);
    sViewsWithIds.put(R.id.ll_operate, 4);
    sViewsWithIds.put(R.id.tv_confirm, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.tv_pre, 7);
    sViewsWithIds.put(R.id.tv_next, 8);
  }

  public long mDirtyFlags = -1L;

  public ViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root);
    final android.widget.ImageView imgBack = (android.widget.ImageView) bindings[2];
    final android.widget.LinearLayout llOperate = (android.widget.LinearLayout) bindings[4];
    final android.widget.RelativeLayout rlToolbar = (android.widget.RelativeLayout) bindings[1];
    final android.widget.TextView tvCancel = (android.widget.TextView) bindings[6];
    final android.widget.TextView tvConfirm = (android.widget.TextView) bindings[5];
    final android.widget.TextView tvNext = (android.widget.TextView) bindings[8];
    final android.widget.TextView tvPre = (android.widget.TextView) bindings[7];
    final androidx.viewpager2.widget.ViewPager2 viewpager = (androidx.viewpager2.widget.ViewPager2) bindings[3];
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The value 2 is nonzero, so hasPendingBindings returns true until executeBindings clears
        // the flag.
        mDirtyFlags = 0x2L;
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
  public void setVm(@Nullable MineViewModel vm) {
    // Stores the model for getVm; this method sets no dirty flag and requests no rebind.
    this.vm = vm;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Example: setVariable(BR.vm, model) calls setVm and returns true, while any other id leaves
    // vm unchanged and returns false. A value under BR.vm that is not a MineViewModel throws
    // ClassCastException.
    switch (variableId) {
      case BR.vm :
        setVm((MineViewModel) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
}
