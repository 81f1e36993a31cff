/*
 * Binding for a paper catalogue screen: it finds the toolbar, the name, tip and status texts and
 * the catalogue grid in the inflated tree, and keeps only dirty-flag bookkeeping, since the layout
 * binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.R;

public final class PaperCatalogueBinding extends BaseBinding2 {
  /**
   * Ids fill slots 2 to 8; slot 0 is the root LinearLayout and slot 1 the toolbar, so nine slots
   * are requested.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    viewIds.put(R.id.tv_paper_name, 2);
    viewIds.put(R.id.tv_tip, 3);
    viewIds.put(R.id.ll_status, 4);
    viewIds.put(R.id.tv_correct_tip, 5);
    viewIds.put(R.id.tv_mistake, 6);
    viewIds.put(R.id.tv_undo, 7);
    viewIds.put(R.id.gv_catalogue, 8);
  }

  public long dirtyFlags = -1;

  public PaperCatalogueBinding(DataBindingComponent bindingComponent, View bindingRoot) {
    super(bindingComponent, bindingRoot);
    final Object[] bindings = mapBindings(bindingComponent, bindingRoot, 9, null, viewIds);
    final GridView gvCatalogue = (GridView) bindings[8];
    final LinearLayout llStatus = (LinearLayout) bindings[4];
    final TextView tvCorrectTip = (TextView) bindings[5];
    final TextView tvMistake = (TextView) bindings[6];
    final TextView tvPaperName = (TextView) bindings[2];
    final TextView tvTip = (TextView) bindings[3];
    final TextView tvUndo = (TextView) bindings[7];
    final Object title = bindings[1];
    // The toolbar slot can be empty, in which case it is left unbound.
    if (title != null) {
      ToolbarBinding.bind((View) title);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(bindingRoot);
    // Marks the binding dirty and schedules the first pass.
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
    // Clearing the flags is the whole pass; hasPendingBindings then returns false until
    // invalidateAll runs again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
