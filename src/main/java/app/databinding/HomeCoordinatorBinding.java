/*
 * Binds a coordinator-based layout and owns one child binding for an included action-view layout.
 * The constructor builds fourteen slots, where slot 2 holds the child binding created from the
 * include inside slot 1, and registers the child as contained. Every lifecycle step here reaches
 * the child as well: invalidateAll, setLifecycleOwner, executeBindings and hasPendingBindings. The
 * parent and child therefore behave as one unit for scheduling.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.priridex.mednews.R;
import com.priridex.mednews.weight.AutofitViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeCoordinatorBinding extends ContainerBinding {

  /**
   * Sized to match the fourteen binding slots passed to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

  public static final SparseIntArray sViewsWithIds;
  static {
    // The include item_home_action_view_new sits inside the view at slot 1, and its binding is
    // placed in slot 2.
    sIncludes.setIncludes(1, new String[] {"item_home_action_view_new"}, new int[] {2}, new int[] {R.layout.item_home_action_view_new});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 3);
    sViewsWithIds.put(R.id.mcoordinatorLayout, 4);
    sViewsWithIds.put(R.id.mappbarlayout, 5);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 6);
    sViewsWithIds.put(R.id.viewpager_linear, 7);
    sViewsWithIds.put(R.id.banner_box, 8);
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.tv_more, 10);
    sViewsWithIds.put(R.id.magic_indicator, 11);
    sViewsWithIds.put(R.id.scroll_view, 12);
    sViewsWithIds.put(R.id.autofitviewpager, 13);
  }

  public long mDirtyFlags = -1L;

  /**
   * Taken from slot 2. invalidateAll, hasPendingBindings and setLifecycleOwner dereference it
   * directly, so the included layout must be present.
   */
  public final AbstractItemBinding actionViewBinding;

  public HomeCoordinatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private HomeCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casting slot 0 to RelativeLayout selects that overload of ContainerBinding, so rootView is
    // the root layout itself.
    super(bindingComponent, root, (RelativeLayout) bindings[0]);
    // initialize components
    final AutofitViewPager autofitviewpager = (AutofitViewPager) bindings[13];
    final LinearLayout bannerBox = (LinearLayout) bindings[8];
    final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[6];
    final ImageView ivBg = (ImageView) bindings[3];
    final MagicIndicator magicIndicator = (MagicIndicator) bindings[11];
    final AppBarLayout mappbarlayout = (AppBarLayout) bindings[5];
    final CoordinatorLayout mcoordinatorLayout = (CoordinatorLayout) bindings[4];
    final NestedScrollView scrollView = (NestedScrollView) bindings[12];
    final TextView tvMore = (TextView) bindings[10];
    final TextView tvTitle = (TextView) bindings[9];
    final LinearLayout viewpagerLinear = (LinearLayout) bindings[7];
    ((LinearLayout) bindings[1]).setTag(null);
    this.actionViewBinding = (AbstractItemBinding) bindings[2];
    // Marks this binding as the child's container, so a rebind the child requests is forwarded to
    // this binding.
    setContainedBinding(actionViewBinding);
    ((RelativeLayout) rootView).setTag(null);
    setRootTag(root);
    // Must follow the actionViewBinding assignment, because invalidateAll also invalidates the
    // child.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
    // The child runs its bindings through executeBindingsOn once this binding's own flag is cleared.
    executeBindingsOn(actionViewBinding);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionViewBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Pending work in the child counts as pending for this binding.
    if (actionViewBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // The child is invalidated first. Because it is contained, its own requestRebind is forwarded
    // here, and the call below schedules the shared pass.
    actionViewBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
