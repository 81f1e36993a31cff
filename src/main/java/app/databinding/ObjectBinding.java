package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that can keep one arbitrary object, such as a child view, passed in by its
 * subclass.
 */
public abstract class ObjectBinding extends ViewDataBinding {
    public Object boundObject;

    public ObjectBinding(@Nullable Object bindingComponent, @NonNull View root, Object view) {
        super(0, root, bindingComponent);
        boundObject = view;
    }

    public ObjectBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(0, root, bindingComponent);
    }

    /**
     * localFieldCount is ignored. The parent always receives 0.
     */
    public ObjectBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(0, root, bindingComponent);
    }
}
