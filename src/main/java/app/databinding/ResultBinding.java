/*
 * Binds a layout whose root LinearLayout becomes the inherited container field, with sixteen
 * further views located only by id and no included bindings. The constructor hands slot 0 to the
 * parent, clears its binding tag, stores the binding on the root and invalidates. The parent class
 * declares zero observed fields and no variables, so executeBindings has nothing to apply and only
 * resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.R;

public final class ResultBinding extends BaseLinearLayoutBinding {

    /**
     * Only the root is tagged, so id lookups begin at slot 1. The toolbar view here is mapped by
     * id rather than bound as an include.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_titlebar, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.iv_collect, 5);
        sViewsWithIds.put(R.id.tv_collect_tip, 6);
        sViewsWithIds.put(R.id.mCircularProgressView, 7);
        sViewsWithIds.put(R.id.tv_accuracy, 8);
        sViewsWithIds.put(R.id.tv_accuracy_des, 9);
        sViewsWithIds.put(R.id.tv_result, 10);
        sViewsWithIds.put(R.id.tv_evaluate, 11);
        sViewsWithIds.put(R.id.tv_paper_name, 12);
        sViewsWithIds.put(R.id.tv_paper_num, 13);
        sViewsWithIds.put(R.id.tv_answer_sheet, 14);
        sViewsWithIds.put(R.id.tv_answer_again, 15);
        sViewsWithIds.put(R.id.tV_backmain, 16);
    }

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // Uses the field just set by the parent constructor, which is the same view as slot 0.
        this.container.setTag(null);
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
