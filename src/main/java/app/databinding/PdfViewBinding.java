/*
 * Binds a layout with a PDFView, the tv_pager_indicator text view and an optional toolbar include.
 * The indicator TextView is handed to ObjectBinding as boundObject. After that the binding tracks
 * only a dirty flag between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.priridex.mednews.R;

public final class PdfViewBinding extends ObjectBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.pdfView, 2);
    sViewsWithIds.put(R.id.tv_pager_indicator, 3);
  }

  public long mDirtyFlags = -1L;

  public PdfViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 (the root) and 1 (the toolbar) come from tags, and 2 and 3 come from the id
    // map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PdfViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is read as an argument expression before super runs, and it is stored as boundObject.
    super(bindingComponent, root, (TextView) bindings[3]);
    // initialize components
    final PDFView pdfView = (PDFView) bindings[2];
    // Skipped when the toolbar include is absent.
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

  /**
   * Sets the flag and schedules executeBindings, which clears it.
   */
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
