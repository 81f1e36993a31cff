package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes 0 observable slots, so subclasses watch no fields.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public RecyclerBaseBinding(Object bindingComponent, View root) {
        super((Object)bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layouts bound by this class declare no variables.
        return false;
    }
}
