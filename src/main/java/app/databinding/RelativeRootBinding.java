/*
 * Abstract base that keeps the root RelativeLayout handed in by a subclass as rootLayout. The
 * field is assigned right after the ViewDataBinding constructor, so the subclass constructor can
 * use it straight away.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeRootBinding extends ViewDataBinding  {
  @NonNull
  public final RelativeLayout rootLayout;


  public RelativeRootBinding(Object bindingComponent, View root, RelativeLayout rootLayout) {

    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layouts bound by this class declare no variables.
    return false;
  }
}
