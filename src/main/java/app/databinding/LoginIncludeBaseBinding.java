/*
 * Base for login bindings that pair a LinearLayout container with an included SimpleLinearBinding
 * and hold a LoginViewModel. Only the viewmodel id is accepted by setVariable, which passes it to
 * the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.viewmodel.state.LoginViewModel;

public abstract class LoginIncludeBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final SimpleLinearBinding includedLogin;
    public LoginViewModel viewModel;

    public LoginIncludeBaseBinding(Object obj, View view, LinearLayout linearLayout, SimpleLinearBinding simpleLinearBinding) {
        // Reserves one observed-field slot, unlike LoginBaseBinding, which reserves none.
        super(obj, view, 1);
        this.container = linearLayout;
        // The included binding is given in by the subclass and kept for the life of this binding.
        this.includedLogin = simpleLinearBinding;
    }

    public LoginViewModel getViewmodel() {
        return this.viewModel;
    }

    public abstract void setViewmodel(LoginViewModel loginViewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewmodel == variableId) {
            setViewmodel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
