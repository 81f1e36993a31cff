package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.ui.fragment.login.SetPwdFragmentNew;
import com.priridex.mednews.viewmodel.state.LoginViewModel;

public abstract class SetPwdBinding extends ViewDataBinding {
    public final Button button;
    public final EditText editText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public LoginViewModel viewmodel;
    public SetPwdFragmentNew.ClickHandler click;

    public SetPwdBinding(Object _bindingComponent, View _root, Button button,
                            EditText editText, ImageView leftIcon, ImageView rightIcon) {
        // Two local observable field slots are reserved for the abstract subclass to use.
        super(2,_root, _bindingComponent);
        this.button = button;
        this.editText = editText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
    /**
     * Concrete subclasses store the model in viewmodel and trigger a rebind; the getter only reads
     * that field.
     */
    public abstract void setViewmodel(LoginViewModel viewModel);
    public abstract void setClick(SetPwdFragmentNew.ClickHandler click);
    public LoginViewModel getViewmodel() {
        return this.viewmodel;
    }
    /**
     * Returns null until setClick is called.
     */
    public SetPwdFragmentNew.ClickHandler getClick() {
        return this.click;
    }
}
