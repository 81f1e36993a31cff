/*
 * Binding for a screen whose root holds a toolbar, a ListView and an included recycler-view
 * layout. The outer binding owns the included layout's binding and passes invalidation,
 * pending-binding checks, execution and the lifecycle owner down to it, so the pair behaves as one
 * unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priridex.mednews.R;

public final class GroupListBinding extends ContainerBaseBinding {
  /**
   * Sized to the five binding slots; setIncludes records that the layout_recyclerview include sits
   * inside the view in slot 1 and that its binding goes in slot 3.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    includes.setIncludes(1, 
            new String[] {"layout_recyclerview"},
            new int[] {3},
            new int[] {R.layout.layout_recyclerview});
    viewIds.put(R.id.grouplist, 4);
  }

  public long dirtyFlags = -1;

  public final RecyclerBaseBinding groupListLayout;

  public GroupListBinding(DataBindingComponent bindingComponent, View bindingRoot) {
    super(bindingComponent, bindingRoot);
    final Object[] bindings = mapBindings(bindingComponent, bindingRoot, 5, includes, viewIds);
    final ListView grouplist = (ListView) bindings[4];
    final Object title = bindings[2];
    // The toolbar slot may be empty, so it is bound only when mapBindings filled it.
    if (title != null) {
      ToolbarBinding.bind((View) title);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    this.groupListLayout = (RecyclerBaseBinding) bindings[3];
    // Marks the included binding as contained by this one, so rebinds of the child are driven
    // through this parent.
    setContainedBinding(this.groupListLayout);
    setRootTag(bindingRoot);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A change still waiting in the included layout counts as pending here too.
    if (groupListLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    groupListLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    executeBindingsOn(groupListLayout);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    groupListLayout.setLifecycleOwner(lifecycleOwner);
  }
}
