/*
 * Binding for the main screen layout: it finds the page container and the bottom navigation view
 * and keeps only dirty-flag bookkeeping, as the layout binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.priridex.mednews.R;

public final class MainBinding2 extends ObjectBinding {
  /**
   * Slots 1 and 2 are found by id; slot 0 is the root LinearLayout, giving three slots.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.mainViewpager, 1);
    viewIds.put(R.id.bottom_navigation, 2);
  }

  /**
   * Starts with every bit set so the binding counts as pending until the first pass.
   */
  public long dirtyFlags = -1;

  public MainBinding2(DataBindingComponent bindingComponent, View bindingRoot) {
    // The array is built before the superclass constructor runs, because that constructor takes
    // the FrameLayout from slot 1.
    this(bindingComponent, bindingRoot,
        ViewDataBinding.mapBindings(bindingComponent, bindingRoot, 3, null, viewIds));
  }

  private MainBinding2(DataBindingComponent bindingComponent, View bindingRoot, Object[] bindings) {
    super(bindingComponent, bindingRoot,
          (android.widget.FrameLayout) bindings[1]);
    final BottomNavigationView bottomNavigation = (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(bindingRoot);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Reading and clearing under the lock keeps hasPendingBindings consistent with this pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
