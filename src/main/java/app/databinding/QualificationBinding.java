/*
 * Binds the qualification upload screen: a LinearLayout root with a title bar, a phone text, front
 * and back upload areas (each a RelativeLayout holding an image and a LinearLayout), and a commit
 * button. The constructor maps eleven slots, builds the title bar binding when slot 1 holds a
 * view, then clears the root tag, tags the root with this binding and marks it dirty. No variables
 * are declared, so binding only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class QualificationBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 1 is left out of the id map; it belongs to the optional title bar view.
        sViewsWithIds.put(R.id.include_view_loginnomal, 2);
        sViewsWithIds.put(R.id.text_phone, 3);
        sViewsWithIds.put(R.id.rl_qualification_front, 4);
        sViewsWithIds.put(R.id.iv_qualification_front, 5);
        sViewsWithIds.put(R.id.ll_qualification_front, 6);
        sViewsWithIds.put(R.id.rl_qualification_back, 7);
        sViewsWithIds.put(R.id.iv_qualification_back, 8);
        sViewsWithIds.put(R.id.ll_qualification_back, 9);
        sViewsWithIds.put(R.id.btn_commit, 10);
    }

    public QualificationBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // Eleven slots: 0 is the root, 1 the title bar, and 2 to 10 the id-mapped views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds);
        Button button = (Button) bindings[10];
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        ImageView imageView = (ImageView) bindings[8];
        ImageView imageView2 = (ImageView) bindings[5];
        LinearLayout linearLayout2 = (LinearLayout) bindings[9];
        LinearLayout linearLayout3 = (LinearLayout) bindings[6];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[7];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[4];
        TextView textView = (TextView) bindings[3];
        // The title bar binding is built only when slot 1 holds a view, and it is not kept.
        Object obj = bindings[1];
        if (obj != null) {
            TitleBarBinding.bind((View) obj);
        }
        LinearLayout linearLayout4 = (LinearLayout) bindings[0];
        // The tag is cleared once mapping has found the root.
        linearLayout4.setTag(null);
        setRootTag(view);
        // The flag starts at -1, and invalidateAll sets it to 1 and schedules the first rebind.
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
            // True from construction until executeBindings runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
