/*
 * Binds a small layout with two text views in a LinearLayout root, passing the component and root
 * to AbstractItemBinding. It has no variables or observed fields, so its only state is the dirty
 * flag that invalidateAll raises and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class SearchBarBinding extends AbstractItemBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 and 2 are assigned by view id; slot 0 is the root, matched by its tag.
    sViewsWithIds.put(R.id.tv_search, 1);
    sViewsWithIds.put(R.id.tv_more_action, 2);
  }

  public long mDirtyFlags = -1L;

  public SearchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // AbstractItemBinding takes the component first, then the root.
    super(bindingComponent, root);
    // initialize components
    final TextView tvMoreAction = (TextView) bindings[2];
    final TextView tvSearch = (TextView) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Clears the flag under the same lock that hasPendingBindings uses to read it.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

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

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
