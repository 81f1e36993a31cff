package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes 0 observable slots, so subclasses watch no fields.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public RecyclerBaseBinding(Object bindingComponent, View root) {
        super(0, root, (Object)bindingComponent);
    }
}
