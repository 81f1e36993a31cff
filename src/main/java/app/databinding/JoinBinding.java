/*
 * Binds a RelativeLayout root holding a LinearLayout, two included layouts and id-located views,
 * and hands the bound toolbar to the parent constructor. Creation maps the views, clears the
 * binding tags, binds the second include, stores the root tag and marks everything dirty.
 * Afterwards executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.R;

public final class JoinBinding extends ObjectBinding {

    /**
     * The navbar entry shares slot 2 with the toolbar include, so the view with that id is what
     * ToolbarBinding binds. Slots 4 and 5 hold the remaining views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.navbar, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
        sViewsWithIds.put(R.id.bt_join, 5);
    }

    public JoinBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private JoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Null is passed when mapBindings found nothing for slot 2.
        super(bindingComponent, root, bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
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
