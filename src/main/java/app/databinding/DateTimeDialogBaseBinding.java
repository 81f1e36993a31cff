/*
 * Abstract binding type for the date-and-time picker dialog layout, which declares no binding
 * variables; callers get an instance through the static inflate method.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public abstract class DateTimeDialogBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public DateTimeDialogBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layouts bound by this class declare no variables.
    return false;
  }

  public static DateTimeDialogBaseBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToParent false leaves the inflated root detached, so the
    // dialog code must attach it itself.
    return DataBindingUtil.inflate(inflater, R.layout.view_pop_date, null, false);
  }
}
