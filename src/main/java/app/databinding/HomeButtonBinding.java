/*
 * Binds a home-button layout whose LinearLayout root holds an optional title bar view, a
 * LinearLayout handed up to ObjectBinding, and a button. The public constructor maps the view tree
 * into four slots first and then passes the array to a private constructor, because the superclass
 * call must come first and needs a mapped view. No variables are declared, so executeBindings only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class HomeButtonBinding extends ObjectBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.include_view_loginnomal, 2);
        sViewsWithIds.put(R.id.btn_home, 3);
    }

    public HomeButtonBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped before the super call, which takes one of them
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private HomeButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the view with id include_view_loginnomal, which the superclass stores.
        super(bindingComponent, view, (LinearLayout) bindings[2]);
        Button button = (Button) bindings[3];
        // Slot 1 is filled only when the layout has a view there; the title bar binding made from
        // it is not kept.
        Object obj = bindings[1];
        if (obj != null) {
            TitleBarBinding.bind((View) obj);
        }
        LinearLayout linearLayout2 = (LinearLayout) bindings[0];
        linearLayout2.setTag(null);
        setRootTag(view);
        // mDirtyFlags moves from -1 to 1 and a rebind is scheduled; the next executeBindings
        // resets it to 0.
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

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
