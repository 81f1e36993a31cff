/*
 * Declares the shared fields of a login-form binding: six views fixed at construction and two
 * variables, a LoginViewModel and a click handler, set by id through setVariable. Concrete
 * subclasses must implement the two setters. setVariable routes the BR ids for click and viewmodel
 * to them and reports any other id as unhandled.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.ui.fragment.login.PassWordFragment;
import com.priridex.mednews.viewmodel.state.LoginViewModel;
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView;

public abstract class PassWordBinding extends ViewDataBinding {
    public final Button button;
    public final LinearLayout container;
    public final LoginPhoneEdtView phoneEdit;
    public final EditText passwordEdit;
    public final ImageView icon;
    public final TextView linkText;

    protected LoginViewModel viewmodel;
    protected PassWordFragment.ClickHandler click;

    public PassWordBinding(Object _bindingComponent, View _root, Button button,
                              LinearLayout container, LoginPhoneEdtView phoneEdit, EditText passwordEdit,
                              ImageView icon, TextView linkText) {
        // Declares four observed local fields to the base class.
        super(_bindingComponent, _root, 4);
        this.button = button;
        this.container = container;
        this.phoneEdit = phoneEdit;
        this.passwordEdit = passwordEdit;
        this.icon = icon;
        this.linkText = linkText;
    }
    public abstract void setViewmodel(LoginViewModel viewModel);
    public abstract void setClick(PassWordFragment.ClickHandler click);
    /**
     * Returns the stored field, which is null until something assigns it.
     */
    public LoginViewModel getViewmodel() {
        return this.viewmodel;
    }
    public PassWordFragment.ClickHandler getClick() {
        return this.click;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each matched id casts the value, so passing the wrong type throws ClassCastException
        // before the setter runs.
        if (BR.click == variableId) {
            setClick((PassWordFragment.ClickHandler) variable);
            return true;
        }
        if (BR.viewmodel == variableId) {
            setViewmodel((LoginViewModel) variable);
            return true;
        }
        // Returning false tells the caller the id is not a variable of this layout.
        return false;
    }
}
