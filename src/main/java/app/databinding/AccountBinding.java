/*
 * Binds an account screen layout whose root is a FrameLayout. The public constructor has
 * mapBindings gather the root and seven id-tagged views into an eight-slot array. The private
 * constructor then casts each slot and attaches the binding to the root. The layout declares no
 * variables, so the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class AccountBinding extends BaseBinding2 {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
   * largest value, 7, fixes the array size passed to mapBindings at 8.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_back, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.rl_cz, 4);
    sViewsWithIds.put(R.id.tv_cz_mm, 5);
    sViewsWithIds.put(R.id.rl_zx, 6);
    sViewsWithIds.put(R.id.tv_zx_zh, 7);
  }

  public long mDirtyFlags = -1L;

  public AccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private AccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super((Object) bindingComponent, root, (Object) null
        );
    // Each cast throws ClassCastException if the inflated view in that slot has another type; a
    // null slot passes the cast.
    final ImageView imgBack = (ImageView) bindings[2];
    final RelativeLayout rlBack = (RelativeLayout) bindings[1];
    final RelativeLayout rlCz = (RelativeLayout) bindings[4];
    final RelativeLayout rlZx = (RelativeLayout) bindings[6];
    final TextView tvCzMm = (TextView) bindings[5];
    final TextView tvTitle = (TextView) bindings[3];
    final TextView tvZxZh = (TextView) bindings[7];
    ((FrameLayout) bindings[0]).setTag(null);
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
