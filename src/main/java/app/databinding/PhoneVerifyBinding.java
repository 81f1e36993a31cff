/*
 * Binds a layout with a TextView, a LoginSecurityCodeView and a CutDownView inside a LinearLayout
 * root, which is passed to SimpleLinearBinding. The constructor maps four slots and ends with
 * invalidateAll. From then on only the dirty flag changes: invalidateAll sets it and
 * executeBindings clears it.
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
import com.priridex.mednews.weight.CutDownView;
import com.priridex.mednews.weight.loginphone.LoginSecurityCodeView;

public final class PhoneVerifyBinding extends SimpleLinearBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1–3 are assigned by view id; slot 0 is the root, found by its tag.
    sViewsWithIds.put(R.id.tv_verifi_phone, 1);
    sViewsWithIds.put(R.id.vsc_view, 2);
    sViewsWithIds.put(R.id.tvRgYzm, 3);
  }

  /**
   * Initialised to all bits set so that hasPendingBindings() reports pending work before the first rebind.
   */
  public long mDirtyFlags = -1L;

  public PhoneVerifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PhoneVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root LinearLayout from slot 0 goes to the superclass constructor.
    super(bindingComponent, root, (LinearLayout) bindings[0]);
    // initialize components
    final CutDownView tvRgYzm = (CutDownView) bindings[3];
    final TextView tvVerifiPhone = (TextView) bindings[1];
    final LoginSecurityCodeView vscView = (LoginSecurityCodeView) bindings[2];
    // Clears the mapping tag on the superclass's container view once mapping is done.
    this.container.setTag(null);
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
   * Returns false because no observable fields exist to report changes.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
