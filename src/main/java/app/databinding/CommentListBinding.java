/*
 * Binds the comment-list screen: a LinearLayout root holding a SmartRefreshLayout with a
 * RecyclerView, an optional toolbar view and an included layout_comment that has its own binding.
 * The constructor maps the views once, then registers the nested binding so that executeBindings,
 * hasPendingBindings, setLifecycleOwner and invalidateAll all pass through to it. mDirtyFlags
 * holds only this binding's own pending state, and no variables or observed fields feed it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.priridex.mednews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommentListBinding extends BaseBinding {

    /**
     * Include data for the five binding slots; the call below attaches layout_comment under the
     * root (slot 0) and routes its binding into slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    public static final SparseIntArray sViewsWithIds;

    public final RelativeRootBinding layoutComment;
    public long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_comment"}, new int[]{2}, new int[]{R.layout.layout_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefresh, 3);
        sViewsWithIds.put(R.id.mRecyclerView, 4);
    }

    public CommentListBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // Five slots: 0 is the root, 1 an optional toolbar view, 2 the layout_comment binding, and
        // 3 and 4 the id-mapped refresh layout and list.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) bindings[3];
        // Slot 1 is filled only when the layout has a view there; the toolbar binding made from it
        // is not kept.
        Object obj = bindings[1];
        if (obj != null) {
            ToolbarBinding.bind((View) obj);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.layoutComment = (RelativeRootBinding) bindings[2];
        // Registering the child routes its rebind requests through this binding.
        setContainedBinding(this.layoutComment);
        setRootTag(view);
        // Everything starts dirty, so the first pass binds both this layout and the included one.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // There is nothing of its own to bind, so this only runs any pending work of the included
        // comment layout.
        executeBindingsOn(this.layoutComment);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one still has work.
        return this.layoutComment.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.layoutComment.invalidateAll();
        requestRebind();
    }
}
