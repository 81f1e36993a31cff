/*
 * Binds a splash screen: a RelativeLayout root with a BannerViewPager, an ImageView and a skip
 * Button, with the banner going to the superclass constructor. mapBindings fills 4 slots with the
 * root at 0. The constructor checks the view types, links the binding to the root and calls
 * invalidateAll. Without variables, the dirty flag alone records a pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;
import com.zhpan.bannerview.BannerViewPager;

public final class SplashBinding extends ObjectBinding {
  /**
   * Values need not follow entry order: btn_skip takes slot 3 and iv_splash slot 2, matching the
   * casts below. The top slot, 3, gives mapBindings 4 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.splashBanner, 1);
    sViewsWithIds.put(R.id.btn_skip, 3);
    sViewsWithIds.put(R.id.iv_splash, 2);
  }

  public long mDirtyFlags = -1L;

  public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, ((BannerViewPager) bindings[1])
        );
    final Button btnSkip = (Button) bindings[3];
    final ImageView ivSplash = (ImageView) bindings[2];
    ((RelativeLayout) bindings[0]).setTag(null);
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
