/*
 * Binds a layout that has only a LinearLayout root and no variables. The constructor clears the
 * root's binding tag, and the class then runs the pending-flag cycle: invalidateAll, a rebind,
 * then a cleared flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemBinding
        extends AbstractDataBinding {

    public long mDirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        super(root, bindingComponent);
        // One slot and no id map, so only the root is mapped, at slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with a single bit. hasPendingBindings stays true until
            // executeBindings resets the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
