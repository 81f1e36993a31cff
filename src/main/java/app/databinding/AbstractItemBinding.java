package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for item layouts, with no local fields.
 */
public abstract class AbstractItemBinding extends ViewDataBinding {
    public AbstractItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(0, root, bindingComponent);
    }
}
