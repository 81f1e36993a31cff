/*
 * Binds a layout whose root LinearLayout holds an included toolbar and two views located by id.
 * The constructor maps the views into an array, binds the toolbar only if its slot was filled,
 * stores the binding on the root and marks it dirty. executeBindings only clears that flag,
 * because no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.R;

public final class FeedbackBinding extends ContainerBaseBinding {

    /**
     * Maps view id to binding-array slot. Slots 0 and 1 hold the root and the included toolbar, so
     * id lookups start at 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_feedback, 2);
        sViewsWithIds.put(R.id.btn_commit, 3);
    }

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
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
