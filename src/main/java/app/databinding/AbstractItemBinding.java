/*
 * Base binding for layouts with no variables. The constructor keeps the superclass argument order
 * and passes zero observable fields, and setVariable returns false for any id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public AbstractItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layouts bound by this class declare no variables.
        return false;
    }
}
