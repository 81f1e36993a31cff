/*
 * Binds a list screen on a RelativeLayout root with a toolbar header, a ListView grid, an
 * empty-state block with an image, a RecyclerView and a confirm button. The constructor maps seven
 * slots, builds the toolbar binding when the header exists, and then tags the root. The
 * MineViewModel passed to setVm is only stored, because executeBindings just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.MineViewModel;

public final class MineListBinding extends MineBaseBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The header is mapped by id into slot 1, which the constructor then gives to
        // ToolbarBinding.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.gridview, 2);
        sViewsWithIds.put(R.id.ll_empty, 3);
        sViewsWithIds.put(R.id.loading_emptyimg, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
        sViewsWithIds.put(R.id.btn_sure, 6);
    }

    public MineListBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // Seven slots: 0 is the root, 1 to 6 the id-mapped views listed above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds);
        Button button = (Button) bindings[6];
        ListView listView = (ListView) bindings[2];
        Object obj = bindings[1];
        // The header slot is null when the layout has no view with that id; the toolbar binding is
        // then skipped.
        if (obj != null) {
            ToolbarBinding.bind((View) obj);
        }
        RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
        ImageView imageView = (ImageView) bindings[4];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[0];
        // The tag is cleared once mapping has found the root.
        relativeLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.databinding.MineBaseBinding2
    public void setVm(MineViewModel mineViewModel) {
        // Only stored: no dirty bit is set, so setting a new model does not schedule a rebind.
        this.mineViewModel = mineViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so hasPendingBindings returns true until the
            // next executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
