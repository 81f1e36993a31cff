/*
 * Binds the phone-login screen: a title bar, a phone field with a clear button, a code field with
 * a send-code text, an agreement checkbox row, and two agreement links. The public constructor
 * maps fifteen slots before the super call, then the private constructor reads them, clears the
 * root tag and tags the root with this binding. The LoginViewModel given through setViewmodel is
 * only stored, because executeBindings just resets mDirtyFlags. invalidateAll sets a nonzero flag
 * and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.LoginViewModel;
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView;

public final class LoginPhoneBinding extends LoginBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.include_view_loginnomal, 2);
        sViewsWithIds.put(R.id.text_phone, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
        sViewsWithIds.put(R.id.edt_loginphone, 5);
        sViewsWithIds.put(R.id.iv_clear_phone, 6);
        sViewsWithIds.put(R.id.edt_code, 7);
        sViewsWithIds.put(R.id.iv_code, 8);
        sViewsWithIds.put(R.id.tv_login_code, 9);
        sViewsWithIds.put(R.id.llcheck, 10);
        sViewsWithIds.put(R.id.chLogin, 11);
        sViewsWithIds.put(R.id.lyLoginXy, 12);
        sViewsWithIds.put(R.id.tvLoginZC, 13);
        sViewsWithIds.put(R.id.tvLoginXy, 14);
    }

    public LoginPhoneBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped before the super call, which takes the root layout
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private LoginPhoneBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root LinearLayout; it becomes the inherited container field.
        super(bindingComponent, view, (LinearLayout) bindings[0]);
        // Each slot is cast to its expected view type; a layout whose views have other types fails
        // here with ClassCastException.
        CheckBox checkBox = (CheckBox) bindings[11];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        EditText editText = (EditText) bindings[7];
        LoginPhoneEdtView loginPhoneEdtView = (LoginPhoneEdtView) bindings[5];
        LinearLayout linearLayout2 = (LinearLayout) bindings[2];
        ImageView imageView = (ImageView) bindings[6];
        ImageView imageView2 = (ImageView) bindings[8];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[10];
        LinearLayout linearLayout3 = (LinearLayout) bindings[12];
        TextView textView = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[9];
        TextView textView3 = (TextView) bindings[14];
        TextView textView4 = (TextView) bindings[13];
        TextView textView5 = (TextView) bindings[4];
        // container is the root, so this clears the root view's tag once mapping is done.
        this.container.setTag(null);
        // Slot 1 is not in sViewsWithIds; it is filled only when the layout has a view there, and
        // the title bar binding made from it is not kept.
        Object obj = bindings[1];
        if (obj != null) {
            TitleBarBinding.bind((View) obj);
        }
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

    @Override // app.databinding.LoginBaseBinding
    public void setViewmodel(LoginViewModel loginViewModel) {
        // Stores the model only; no flag is raised and no rebind is requested, and executeBindings
        // does not read it.
        this.viewModel = loginViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings, so 2 works as well as 1
            // for that check.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
