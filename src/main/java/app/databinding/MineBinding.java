/*
 * Binds a layout with a refresh container, a banner pager, three text views and an optional
 * toolbar include. The constructor maps seven slots and checks their types by casting. Afterwards
 * the binding holds only a dirty flag, which invalidateAll sets to 1 and executeBindings clears.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class MineBinding extends ContainerBaseBinding {

  /**
   * Assigns slots 2–6 by view id; slot 0 (the root) and slot 1 (the toolbar include) come from
   * binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mSmartRefresh, 2);
    sViewsWithIds.put(R.id.mine_Banner, 3);
    sViewsWithIds.put(R.id.tv_name, 4);
    sViewsWithIds.put(R.id.tv_abstract, 5);
    sViewsWithIds.put(R.id.tv_product_detail, 6);
  }

  /**
   * All bits set makes hasPendingBindings() true until the first pass.
   */
  public long mDirtyFlags = -1L;

  public MineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0–6, with no included data-binding layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // initialize components
    final SmartRefreshLayout mSmartRefresh = (SmartRefreshLayout) bindings[2];
    // Casting checks each slot's view type and throws ClassCastException on a mismatch.
    final BannerViewPager mineBanner = (BannerViewPager) bindings[3];
    final TextView tvAbstract = (TextView) bindings[5];
    final TextView tvName = (TextView) bindings[4];
    final TextView tvProductDetail = (TextView) bindings[6];
    // Binds the toolbar include only when the layout has one.
    if (bindings[1] != null) {
      ToolbarBinding.bind((View) bindings[1]);
    }
    ((LinearLayout) bindings[0]).setTag(null);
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
   * Returns false because no observable fields are registered.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
