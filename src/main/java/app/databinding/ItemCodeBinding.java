/*
 * Binds a RelativeLayout item with six image views and one edit text found by id, and no
 * variables. The constructor maps eight slots, clears the root's tag, attaches this binding to the
 * root and requests one rebind. executeBindings only resets the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class ItemCodeBinding
        extends BaseBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The six image views take slots 1 to 6 and the edit text takes slot 7, so the mapped
        // array needs eight entries counting the root at slot 0.
        sViewsWithIds.put(R.id.item_code_iv1, 1);
        sViewsWithIds.put(R.id.item_code_iv2, 2);
        sViewsWithIds.put(R.id.item_code_iv3, 3);
        sViewsWithIds.put(R.id.item_code_iv4, 4);
        sViewsWithIds.put(R.id.item_code_iv5, 5);
        sViewsWithIds.put(R.id.item_code_iv6, 6);
        sViewsWithIds.put(R.id.item_edittext, 7);
    }

    public long mDirtyFlags = -1L;

    public ItemCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, null);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        ((RelativeLayout) bindings[0]).setTag(null);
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
