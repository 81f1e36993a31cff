/*
 * Concrete binding for the date-time dialog: it finds the picker and the cancel and confirm texts
 * in the inflated tree and keeps only dirty-flag bookkeeping, since the layout binds no
 * expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.loper7.date_time_picker.DateTimePicker;
import com.priridex.mednews.R;

public final class DateTimeDialogBinding extends DateTimeDialogBaseBinding {
  /**
   * Maps each layout id to its slot in the array built by mapBindings; slot 0 is the root
   * LinearLayout, so four slots are requested.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.dateTimePicker, 1);
    viewIds.put(R.id.tv_cancel, 2);
    viewIds.put(R.id.tv_confirm, 3);
  }

  /**
   * All bits are set, so hasPendingBindings reports true from construction until the first
   * executeBindings clears them.
   */
  public long dirtyFlags = -1;

  public DateTimeDialogBinding(DataBindingComponent bindingComponent, View bindingRoot) {
    super(bindingComponent, bindingRoot);
    final Object[] bindings = mapBindings(bindingComponent, bindingRoot, 4, null, viewIds);
    final DateTimePicker dateTimePicker = (DateTimePicker) bindings[1];
    final TextView tvCancel = (TextView) bindings[2];
    final TextView tvConfirm = (TextView) bindings[3];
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
    // Flags are read and reset under the lock so an invalidation racing with this pass is not
    // lost; there are no bound expressions to apply.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
