/*
 * Base binding for layouts with no variables: setVariable returns false for any id, and no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDataBinding extends ViewDataBinding {
    /**
     * The root comes first here, which is the reverse of the superclass constructor's order.
     */
    public AbstractDataBinding(@NonNull View root, @Nullable Object bindingComponent) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layouts bound by this class declare no variables.
        return false;
    }
}
