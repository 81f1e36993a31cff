/*
 * Binds a news detail layout: a LinearLayout root that includes a comment layout, plus eight views
 * mapped by id. The comment layout's binding is kept in layoutComment and contained by this
 * binding. Lifecycle owner, invalidation, pending checks and execution are passed on to it. This
 * binding has no variables; its flag only marks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priridex.mednews.R;

public final class NewsDetailBinding
        extends ContainerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits directly under the root at slot 0. Its binding, built from
        // layout_comment, is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_comment"}, new int[]{1}, new int[]{R.layout.layout_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.img_group, 4);
        sViewsWithIds.put(R.id.tv_group_name, 5);
        sViewsWithIds.put(R.id.tv_group_time, 6);
        sViewsWithIds.put(R.id.tv_news_comment, 7);
        sViewsWithIds.put(R.id.smartRefresh, 8);
        sViewsWithIds.put(R.id.mRecyclerView, 9);
    }

    public final RelativeRootBinding layoutComment;
    public long mDirtyFlags = -1L;

    public NewsDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, null);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutComment = (RelativeRootBinding) bindings[1];
        // Registering the child as contained sends its rebind requests through this binding.
        setContainedBinding(this.layoutComment);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, so a pending child alone makes this binding report pending.
        if (layoutComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated first, so the one rebind requested next also refreshes it
        // through executeBindingsOn.
        layoutComment.invalidateAll();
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
        // Runs the child's pending bindings right away, inside this pass.
        executeBindingsOn(layoutComment);
    }
}
