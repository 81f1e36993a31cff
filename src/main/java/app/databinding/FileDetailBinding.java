/*
 * Binds a file detail screen: a RelativeLayout root with a NestedScrollView holding an icon and
 * twelve TextViews for the file's title, desc, integral, status, type, name, upload and review
 * times and remark. mapBindings fills 15 slots, with slot 0 as the root and slots 1 to 14 as the
 * views listed in sViewsWithIds. The private constructor casts them and ties the binding to the
 * root. With no layout variables, the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class FileDetailBinding extends ContainerBaseBinding {
  /**
   * Slot numbers follow the view order 1 to 14; the top value, 14, is why mapBindings is asked for
   * 15 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.iv_file_icon, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
    sViewsWithIds.put(R.id.tv_integral, 5);
    sViewsWithIds.put(R.id.tv_status_tip, 6);
    sViewsWithIds.put(R.id.tv_type, 7);
    sViewsWithIds.put(R.id.tv_file_name, 8);
    sViewsWithIds.put(R.id.tv_file_status, 9);
    sViewsWithIds.put(R.id.tv_upload_time, 10);
    sViewsWithIds.put(R.id.tv_review_time, 11);
    sViewsWithIds.put(R.id.tv_review_integral, 12);
    sViewsWithIds.put(R.id.tv_delete_integral, 13);
    sViewsWithIds.put(R.id.tv_remark, 14);
  }

  public long mDirtyFlags = -1L;

  public FileDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private FileDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root);
    // Each fully qualified cast checks the type of its slot's view, and a mismatch throws
    // ClassCastException.
    final android.widget.ImageView ivFileIcon = (android.widget.ImageView) bindings[2];
    final androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
    final android.widget.TextView tvDeleteIntegral = (android.widget.TextView) bindings[13];
    final android.widget.TextView tvDesc = (android.widget.TextView) bindings[4];
    final android.widget.TextView tvFileName = (android.widget.TextView) bindings[8];
    final android.widget.TextView tvFileStatus = (android.widget.TextView) bindings[9];
    final android.widget.TextView tvIntegral = (android.widget.TextView) bindings[5];
    final android.widget.TextView tvRemark = (android.widget.TextView) bindings[14];
    final android.widget.TextView tvReviewIntegral = (android.widget.TextView) bindings[12];
    final android.widget.TextView tvReviewTime = (android.widget.TextView) bindings[11];
    final android.widget.TextView tvStatusTip = (android.widget.TextView) bindings[6];
    final android.widget.TextView tvTitle = (android.widget.TextView) bindings[3];
    final android.widget.TextView tvType = (android.widget.TextView) bindings[7];
    final android.widget.TextView tvUploadTime = (android.widget.TextView) bindings[10];
    ((RelativeLayout) bindings[0]).setTag(null);
    // setRootTag links this binding to the root view. invalidateAll then marks it dirty and
    // schedules the first pass.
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
        // Returns true from construction until executeBindings runs, because invalidateAll in the
        // constructor leaves the flag at 1.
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
