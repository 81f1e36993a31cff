/*
 * Binds a search screen: a LinearLayout root with a search bar (back control, text field, search
 * button), a delete control and two TagFlowLayouts, tagHis and tagHot. The public constructor has
 * mapBindings fill 8 slots with the root at 0. The private one casts them, links the binding to
 * the root and calls invalidateAll. No variables are declared, so only the dirty flag, guarded by
 * the object's lock, records a pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class SearchBinding extends BaseBinding2 {
  /**
   * The largest value, 7, plus the root's slot 0 gives the 8 slots requested from mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lySearch, 1);
    sViewsWithIds.put(R.id.rlSearchBack, 2);
    sViewsWithIds.put(R.id.etSearchContent, 3);
    sViewsWithIds.put(R.id.tvSearch, 4);
    sViewsWithIds.put(R.id.rlDelete, 5);
    sViewsWithIds.put(R.id.tagHis, 6);
    sViewsWithIds.put(R.id.tagHot, 7);
  }

  public long mDirtyFlags = -1L;

  public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        );
    final EditText etSearchContent = (EditText) bindings[3];
    final LinearLayout lySearch = (LinearLayout) bindings[1];
    final RelativeLayout rlDelete = (RelativeLayout) bindings[5];
    final RelativeLayout rlSearchBack = (RelativeLayout) bindings[2];
    final TagFlowLayout tagHis = (TagFlowLayout) bindings[6];
    final TagFlowLayout tagHot = (TagFlowLayout) bindings[7];
    final TextView tvSearch = (TextView) bindings[4];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The lock keeps this write consistent with hasPendingBindings, which reads the flag under the
    // same lock. requestRebind runs after the lock is released.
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
