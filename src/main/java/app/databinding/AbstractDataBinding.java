package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that takes the root first and always passes 0 local fields to the parent.
 */
public abstract class AbstractDataBinding extends ViewDataBinding {
    public AbstractDataBinding(@NonNull View root, @Nullable Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
