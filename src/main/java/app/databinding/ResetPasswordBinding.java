/*
 * Binds the reset-password screen: a LinearLayout root with a toolbar, phone, code and
 * new-password fields, a send-code text and a confirm button. The constructor maps seven slots,
 * builds the toolbar binding when slot 1 holds a view, then clears the root tag, tags the root
 * with this binding and marks it dirty. No variables are declared, so executeBindings only clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class ResetPasswordBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots start at 2 because 0 is the root and 1 is the toolbar view, neither of which is
        // found by id.
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.btn_sure, 6);
    }

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // Seven slots: the root, the toolbar and the five id-mapped views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds);
        Button button = (Button) bindings[6];
        EditText editText = (EditText) bindings[4];
        EditText editText2 = (EditText) bindings[5];
        EditText editText3 = (EditText) bindings[2];
        TextView textView = (TextView) bindings[3];
        // The toolbar binding is built only when slot 1 holds a view, and it is not kept.
        Object obj = bindings[1];
        if (obj != null) {
            ToolbarBinding.bind((View) obj);
        }
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // The tag is cleared once mapping has found the root.
        linearLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first rebind.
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
