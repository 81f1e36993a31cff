package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with no observable slots; all constructors pass 0 and ignore extra arguments.
 */
public abstract class BaseBinding2 extends ViewDataBinding {

  public BaseBinding2(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }

  // The extra parameter of the following constructors is unused; it only keeps their signatures apart.
  public BaseBinding2(Object _bindingComponent, View _root, 
      int _internalId) {
    super(0, _root, _bindingComponent);
  }

  public BaseBinding2(Object _bindingComponent, View _root, 
      Object _internalId) {
    super(0, _root, _bindingComponent);
  }

  public BaseBinding2(Object _bindingComponent, View _root, 
      androidx.fragment.app.y0_2 _internalId) {
    super(0, _root, _bindingComponent);
  }
}
