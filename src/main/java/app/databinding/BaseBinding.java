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

}
