package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    public ContainerBaseBinding(Object bindingComponent, View root) {
        // No observable slots; subclasses bind no fields.
        super(0, root, (Object)bindingComponent);
    }
    /**
     * The extra parameter only picks an overload and is never read.
     */
    public ContainerBaseBinding(Object bindingComponent, View root, int ignored) {
        super(0, root, (Object)bindingComponent);
    }

    /**
     * Also an overload selector; the object argument is unused.
     */
    public ContainerBaseBinding(Object bindingComponent, View root, Object ignored) {
        super(0, root, (Object)bindingComponent);
    }
}
