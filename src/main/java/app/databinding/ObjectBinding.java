/*
 * Base binding for layouts without variables that can keep one extra object from its subclass in
 * boundObject. setVariable returns false for any id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ObjectBinding extends ViewDataBinding {
    /**
     * Set only by the three-argument Object constructor; the other two constructors leave it null.
     */
    public Object boundObject;

    public ObjectBinding(@Nullable Object bindingComponent, @NonNull View root, Object view) {
        super(bindingComponent, root, 0);
        boundObject = view;
    }

    public ObjectBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    public ObjectBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layouts bound by this class declare no variables.
        return false;
    }
}
