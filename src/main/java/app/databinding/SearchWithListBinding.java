/*
 * Binds a search screen whose list comes from an included layout_recyclerview. sIncludes tells
 * mapBindings that the root, slot 0, includes that layout and that its binding goes to slot 1; the
 * search bar views fill slots 2 to 5. The included binding is kept as mLayoutRecyclerview and
 * registered as a child of this one. setLifecycleOwner, invalidateAll, hasPendingBindings and
 * executeBindings each pass the call on to it, so both bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priridex.mednews.R;

public final class SearchWithListBinding extends ContainerBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static  {
    // Six slots: the root, the included binding and four search views.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[]{"layout_recyclerview"},
            new int[]{1},
            new int[]{com.priridex.mednews.R.layout.layout_recyclerview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lySearch, 2);
    sViewsWithIds.put(R.id.rlSearchBack, 3);
    sViewsWithIds.put(R.id.etSearchContent, 4);
    sViewsWithIds.put(R.id.tvSearch, 5);

  }
  public long mDirtyFlags = -1L;
  // views
  public final RecyclerBaseBinding mLayoutRecyclerview;
  public SearchWithListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private SearchWithListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root);
    final android.widget.EditText etSearchContent = (android.widget.EditText) bindings[4];
    final android.widget.LinearLayout lySearch = (android.widget.LinearLayout) bindings[2];
    final android.widget.RelativeLayout rlSearchBack = (android.widget.RelativeLayout) bindings[3];
    final android.widget.TextView tvSearch = (android.widget.TextView) bindings[5];
    // Slot 1 must hold the include's binding, because invalidateAll, hasPendingBindings,
    // executeBindings and setLifecycleOwner all dereference this field.
    this.mLayoutRecyclerview = (RecyclerBaseBinding) bindings[1];
    setContainedBinding(this.mLayoutRecyclerview);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The included binding receives the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    this.mLayoutRecyclerview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    mLayoutRecyclerview.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child is checked outside the lock, and only after this binding's own flag turned out to
    // be clear.
    if (mLayoutRecyclerview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs the included binding's pending pass as part of this one.
    executeBindingsOn(mLayoutRecyclerview);
  }

  @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
     switch (localFieldId) {
       default:
           return false;
         }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        return variableSet;
  }
}
