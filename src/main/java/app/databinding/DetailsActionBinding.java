/*
 * Binds the action bar of a detail screen: a RelativeLayout holding comment, like, collect and
 * share controls. The public constructor has mapBindings fill a ten-slot array, with slot 0 as the
 * root. The private constructor passes that root to RelativeRootBinding, so rootLayout is set
 * before it is used. No variables exist, so a single dirty flag under the object's lock is all the
 * state: invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class DetailsActionBinding extends RelativeRootBinding {
  /**
   * Ids go to slots 1 to 9. Adding slot 0 for the root gives the 10 slots requested from
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_add_comment, 1);
    sViewsWithIds.put(R.id.rl_details_comment, 2);
    sViewsWithIds.put(R.id.img_details_comment, 3);
    sViewsWithIds.put(R.id.tv_comment_count, 4);
    sViewsWithIds.put(R.id.rl_details_like, 5);
    sViewsWithIds.put(R.id.img_details_like, 6);
    sViewsWithIds.put(R.id.tv_like_count, 7);
    sViewsWithIds.put(R.id.img_details_collect, 8);
    sViewsWithIds.put(R.id.img_details_share, 9);
  }

  public long mDirtyFlags = -1L;

  public DetailsActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private DetailsActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, ((RelativeLayout) bindings[0])
        );
    final ImageView imgDetailsCollect = (ImageView) bindings[8];
    final ImageView imgDetailsComment = (ImageView) bindings[3];
    final ImageView imgDetailsLike = (ImageView) bindings[6];
    final ImageView imgDetailsShare = (ImageView) bindings[9];
    final RelativeLayout rlDetailsComment = (RelativeLayout) bindings[2];
    final RelativeLayout rlDetailsLike = (RelativeLayout) bindings[5];
    final TextView tvAddComment = (TextView) bindings[1];
    final TextView tvCommentCount = (TextView) bindings[4];
    final TextView tvLikeCount = (TextView) bindings[7];
    // rootLayout is bindings[0], already assigned by the superclass constructor, so this clears
    // the tag on the same view mapBindings used as the root.
    rootLayout.setTag(null);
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
