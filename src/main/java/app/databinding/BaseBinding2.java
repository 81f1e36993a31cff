package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings with no observable slots; all constructors pass 0 and ignore extra arguments.
 */
public abstract class BaseBinding2 extends ViewDataBinding {

  public BaseBinding2(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  // The extra parameter of the following constructors is unused; it only keeps their signatures apart.
  public BaseBinding2(Object _bindingComponent, View _root, 
      int _internalId) {
    super(_bindingComponent, _root, 0);
  }

  public BaseBinding2(Object _bindingComponent, View _root, 
      Object _internalId) {
    super(_bindingComponent, _root, 0);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layouts bound by this class declare no variables.
    return false;
  }
}
