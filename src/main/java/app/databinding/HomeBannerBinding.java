/*
 * Binds a layout that holds a refresh container, a banner pager with its indicator, a list, an
 * optional toolbar include and an optional state include. The constructor maps nine binding slots
 * and checks their types by casting. It fails early when the state include lacks its empty-image
 * view. After construction the binding keeps only a dirty flag: invalidateAll sets it,
 * executeBindings clears it, and no field observers exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priridex.mednews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import androidx.viewbinding.ViewBindings;

public final class HomeBannerBinding extends ContainerBaseBinding {

  /**
   * Maps view ids to slots 4–8 of the bindings array; slots 0–3 come from the layout's binding
   * tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.smartRefresh, 4);
    sViewsWithIds.put(R.id.fl_banner, 5);
    sViewsWithIds.put(R.id.mBannerViewPager, 6);
    sViewsWithIds.put(R.id.indicator_view, 7);
    sViewsWithIds.put(R.id.mRecyclerView, 8);
  }

  public long mDirtyFlags = -1L;

  public HomeBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private HomeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // initialize components
    final RelativeLayout flBanner = (RelativeLayout) bindings[5];
    // A cast throws ClassCastException if the layout puts another view type at that slot.
    final IndicatorView indicatorView = (IndicatorView) bindings[7];
    final BannerViewPager mBannerViewPager = (BannerViewPager) bindings[6];
    final RecyclerView mRecyclerView = (RecyclerView) bindings[8];
    final SmartRefreshLayout smartRefresh = (SmartRefreshLayout) bindings[4];
    // A null slot means the toolbar include is absent; the result of bind is not kept.
    if (bindings[2] != null) {
      ToolbarBinding.bind((View) bindings[2]);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    if (bindings[3] != null) {
      final View stateView = (View) bindings[3];
      final LinearLayout stateLayout = (LinearLayout) stateView;
      // the included state layout must contain its empty image
      if ((ImageView) ViewBindings.findChildViewById(stateView, R.id.loading_emptyimg) == null) {
        // getResourceName gives the full package:type/name form, so the exception message names
        // the exact missing id.
        String missingId = stateView.getResources().getResourceName(R.id.loading_emptyimg);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind.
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

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
