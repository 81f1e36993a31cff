/*
 * Binds a layout whose only bound view is its ConstraintLayout root. Its one piece of state is a
 * dirty flag, which invalidateAll sets and executeBindings clears, with nothing else to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConstraintBinding extends AbstractDataBinding {

  public long mDirtyFlags = -1L;

  public ConstraintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot, no includes and no id map: index 0 is the root, found by its binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
    setRootTag(root);
    invalidateAll();
  }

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

  /**
   * Returns false because no observable fields are registered, so nothing can mark the binding
   * dirty.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
