/*
 * Declares a form binding with four views fixed at construction and two variables, a
 * LoginViewModel and a click handler. Subclasses supply the setters. setVariable maps the BR click
 * and viewmodel ids onto them and returns false for any other id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.ui.fragment.login.SetPwdFragmentNew;
import com.priridex.mednews.viewmodel.state.LoginViewModel;

public abstract class SetPwdBinding extends ViewDataBinding {
    public final Button button;
    public final EditText editText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    protected LoginViewModel viewmodel;
    protected SetPwdFragmentNew.ClickHandler click;

    public SetPwdBinding(Object _bindingComponent, View _root, Button button,
                            EditText editText, ImageView leftIcon, ImageView rightIcon) {
        // Tells the base class to track two observed local fields.
        super(_bindingComponent, _root, 2);
        this.button = button;
        this.editText = editText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
    public abstract void setViewmodel(LoginViewModel viewModel);
    public abstract void setClick(SetPwdFragmentNew.ClickHandler click);
    /**
     * Both getters return null until a value is stored in their field.
     */
    public LoginViewModel getViewmodel() {
        return this.viewmodel;
    }
    public SetPwdFragmentNew.ClickHandler getClick() {
        return this.click;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type for a matched id fails the cast with ClassCastException.
        if (BR.click == variableId) {
            setClick((SetPwdFragmentNew.ClickHandler) variable);
            return true;
        }
        if (BR.viewmodel == variableId) {
            setViewmodel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
