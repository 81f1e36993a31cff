package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the date-time dialog binding, which observes nothing.
 */
public abstract class DateTimeDialogBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public DateTimeDialogBaseBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }
}
