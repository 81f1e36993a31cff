/*
 * Binding for a file-publishing form: it finds the title input, upload controls, file details,
 * upload-type list, agreement checkbox and publish button under a toolbar. No view gets bound
 * values or listeners here; the class only tracks whether a binding pass is pending and clears
 * that state when a pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.priridex.mednews.R;

public final class PublishFileBinding extends ContainerBaseBinding {
  /**
   * Thirteen ids fill slots 2 to 14; slot 0 is the root LinearLayout and slot 1 the toolbar, so
   * fifteen slots are requested.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.et_add_group_title, 2);
    viewIds.put(R.id.tv_upload, 3);
    viewIds.put(R.id.rl_file_info, 4);
    viewIds.put(R.id.iv_file_icon, 5);
    viewIds.put(R.id.tv_file_title, 6);
    viewIds.put(R.id.tv_file_info, 7);
    viewIds.put(R.id.tv_input_title, 8);
    viewIds.put(R.id.tv_add_upload_type, 9);
    viewIds.put(R.id.rv_upload_type, 10);
    viewIds.put(R.id.ll_checkbox, 11);
    viewIds.put(R.id.checkbox, 12);
    viewIds.put(R.id.tv_upload_agreement, 13);
    viewIds.put(R.id.tv_publish, 14);
  }

  /**
   * Starts as -1 (every bit set) so the binding reports pending work until executeBindings first
   * runs.
   */
  public long dirtyFlags = -1;

  public PublishFileBinding(DataBindingComponent bindingComponent, View bindingRoot) {
    super(bindingComponent, bindingRoot);
    final Object[] bindings = mapBindings(bindingComponent, bindingRoot, 15, null, viewIds);
    final CheckBox checkbox = (CheckBox) bindings[12];
    final ShapeEditText etAddGroupTitle = (ShapeEditText) bindings[2];
    final ImageView ivFileIcon = (ImageView) bindings[5];
    final LinearLayout llCheckbox = (LinearLayout) bindings[11];
    final RelativeLayout rlFileInfo = (RelativeLayout) bindings[4];
    final RecyclerView rvUploadType = (RecyclerView) bindings[10];
    final ShapeTextView tvAddUploadType = (ShapeTextView) bindings[9];
    final TextView tvFileInfo = (TextView) bindings[7];
    final TextView tvFileTitle = (TextView) bindings[6];
    final TextView tvInputTitle = (TextView) bindings[8];
    final TextView tvPublish = (TextView) bindings[14];
    final TextView tvUpload = (TextView) bindings[3];
    final TextView tvUploadAgreement = (TextView) bindings[13];
    // Slot 1 may be null when the toolbar view is absent, so it is bound only when present.
    final Object title = bindings[1];
    if (title != null) {
      ToolbarBinding.bind((View) title);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(bindingRoot);
    // Sets the flags to 1 and schedules the first rebind.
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
    // The flags are swapped out under the same lock used by hasPendingBindings and invalidateAll,
    // so no update is lost between them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
