/*
 * Holds a LinearLayout for a layout that declares no binding variables, so setVariable turns down
 * every variable id by returning false.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearLayoutBinding extends ViewDataBinding {
    public final LinearLayout container;

    public BaseLinearLayoutBinding(Object _bindingComponent, View _root, LinearLayout container) {
        // Zero observed local fields are registered, so the base class tracks no observable
        // changes for this binding.
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layouts bound by this class declare no variables.
        return false;
    }
}
