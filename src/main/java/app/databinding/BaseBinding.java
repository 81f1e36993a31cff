package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base that passes zero observable local fields to ViewDataBinding.
 */
public abstract class BaseBinding extends ViewDataBinding  {

  public BaseBinding(Object bindingComponent, View root) {

    super(bindingComponent, root, 0);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layouts bound by this class declare no variables.
    return false;
  }
}
