/*
 * Binds a RelativeLayout root with an included toolbar and seven more views located by id. The
 * constructor maps a nine-slot array, binds slot 1 with ToolbarBinding when it is filled, clears
 * the root's binding tag, stores the binding on the root and requests a rebind. With no variables
 * or observed fields, executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.R;

public final class SelectableListBinding extends ContainerBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The title id maps to slot 1, the same slot the constructor passes to ToolbarBinding, so
        // the view carrying that id is the included toolbar.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rl_menu, 2);
        sViewsWithIds.put(R.id.horizontalRecyclerView, 3);
        sViewsWithIds.put(R.id.tv_selected_tag, 4);
        sViewsWithIds.put(R.id.iv_dropdown, 5);
        sViewsWithIds.put(R.id.smartRefresh, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
        sViewsWithIds.put(R.id.shadow, 8);
    }

    public SelectableListBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 9 is the top slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private SelectableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // bind the included layout
        if (bindings[1] != null) {
            ToolbarBinding.bind((View) bindings[1]);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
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
