/*
 * Binds a LinearLayout root that nests another LinearLayout, an included toolbar and fifteen views
 * located by id. The constructor fills an eighteen-slot array via mapBindings and clears the
 * binding tags on the two layouts. It binds the toolbar only if its slot is non-null, stores the
 * binding on the root and schedules a rebind. executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.priridex.mednews.R;

public final class PracticeBinding extends ContainerBaseBinding {

    /**
     * Slots 0 to 2 go to the two layouts and the include, so the ids occupy slots 3 to 17.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.rl_titlebar, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_department, 6);
        sViewsWithIds.put(R.id.mCircularProgressView, 7);
        sViewsWithIds.put(R.id.tv_accuracy, 8);
        sViewsWithIds.put(R.id.tv_total_questions_number, 9);
        sViewsWithIds.put(R.id.tv_questions_done, 10);
        sViewsWithIds.put(R.id.tv_questions_number, 11);
        sViewsWithIds.put(R.id.tv_testpager, 12);
        sViewsWithIds.put(R.id.tv_topic, 13);
        sViewsWithIds.put(R.id.tv_wrong_question, 14);
        sViewsWithIds.put(R.id.tv_collect, 15);
        sViewsWithIds.put(R.id.tv_summary, 16);
        sViewsWithIds.put(R.id.mine_Banner, 17);
    }

    public PracticeBinding(DataBindingComponent bindingComponent, View root) {
        // The size of 18 is the top slot, 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private PracticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // bind the included layout
        if (bindings[2] != null) {
            ToolbarBinding.bind((View) bindings[2]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers executeBindings rather than running it here.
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
