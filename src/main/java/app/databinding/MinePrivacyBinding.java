/*
 * Binds a LinearLayout root with an included toolbar and two id-located views, passing the
 * TextView in slot 3 to the parent constructor. The toolbar is bound only when its slot is filled.
 * The constructor ends by invalidating, and executeBindings clears the single dirty flag without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.R;

public final class MinePrivacyBinding extends ObjectBinding {

    /**
     * Slots 0 and 1 are the root and the toolbar include, so the two ids fill slots 2 and 3. Slot
     * 3 must be a TextView, or the cast in the constructor throws ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.tv_mine_privacy, 3);
    }

    public MinePrivacyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MinePrivacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3]);
        // bind the included layout
        if (bindings[1] != null) {
            ToolbarBinding.bind((View) bindings[1]);
        }
        ((LinearLayout) bindings[0]).setTag(null);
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
