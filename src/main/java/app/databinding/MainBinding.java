/*
 * Binds the main screen: a LinearLayout root with an included title bar, a MagicIndicator and a
 * ViewPager2, with the pager going to the superclass constructor. mapBindings fills 5 slots, and
 * slot 1 is the title bar that ToolbarBinding checks when present. With no variables, the only
 * state is the dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.priridex.mednews.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainBinding extends ObjectBinding {
  /**
   * Ids take slots 2 to 4. Slot 0 is the root and slot 1 the included title, which gives 5 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_main, 2);
    sViewsWithIds.put(R.id.magic_indicator, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }

  public long mDirtyFlags = -1L;

  public MainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, ((ViewPager2) bindings[4])
        );
    final LinearLayout llMain = (LinearLayout) bindings[2];
    final MagicIndicator magicIndicator = (MagicIndicator) bindings[3];
    // The included title bar is checked for its required child views
    final Object title = bindings[1];
    // A null slot skips the check. Otherwise a missing child makes bind throw before setRootTag
    // runs.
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
