/*
 * Binding for a password reset screen with a toolbar, a password field and a button; it only
 * tracks and clears the pending-binding state, as no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.R;

public final class ResetPasswordBinding2 extends ContainerBaseBinding {
  /**
   * The two ids fill slots 2 and 3; slot 0 is the root and slot 1 the toolbar, so four slots are
   * requested.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.et_password, 2);
    viewIds.put(R.id.btnCelation, 3);
  }

  public long dirtyFlags = -1;

  public ResetPasswordBinding2(DataBindingComponent bindingComponent, View bindingRoot) {
    super(bindingComponent, bindingRoot);
    final Object[] bindings = mapBindings(bindingComponent, bindingRoot, 4, null, viewIds);
    final Button btnCelation = (Button) bindings[3];
    final EditText etPassword = (EditText) bindings[2];
    final Object title = bindings[1];
    // The toolbar is bound only when its slot was filled.
    if (title != null) {
      ToolbarBinding.bind((View) title);
    }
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
    long dirtyFlags = 0;
    // Flags are read and zeroed together under the lock; there is nothing to apply.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
