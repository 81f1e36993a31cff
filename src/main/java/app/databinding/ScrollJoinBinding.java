/*
 * Binds a RelativeLayout root holding a ScrollView, two included layouts and one id-located view,
 * passing the bound toolbar, or null, to the parent constructor. After the parent runs, the two
 * tagged containers are cleared and the second include is bound when present. The binding is then
 * stored on the root and invalidated; later executeBindings calls only zero the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.R;

public final class ScrollJoinBinding extends ObjectBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The navbar id shares slot 2 with the toolbar include, so that view is what
        // ToolbarBinding binds. bt_join takes slot 4, and the array size is 5.
        sViewsWithIds.put(R.id.navbar, 2);
        sViewsWithIds.put(R.id.bt_join, 4);
    }

    public ScrollJoinBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ScrollJoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((ScrollView) bindings[1]).setTag(null);
        // bind the second included layout
        if (bindings[3] != null) {
            ItemNewsBinding.bind((View) bindings[3]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
