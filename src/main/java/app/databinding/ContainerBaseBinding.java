/*
 * Abstract base for bindings of layouts that declare no variables and observe no fields. Each
 * constructor passes zero observed fields to ViewDataBinding, so the extra int or Object argument
 * of the second and third forms has no effect.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    public ContainerBaseBinding(Object bindingComponent, View root) {
        super((Object)bindingComponent, root, 0);
    }
    public ContainerBaseBinding(Object bindingComponent, View root, int ignored) {
        super((Object)bindingComponent, root, 0);
    }

    public ContainerBaseBinding(Object bindingComponent, View root, Object ignored) {
        super((Object)bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layouts bound by this class declare no variables.
        return false;
    }
}
