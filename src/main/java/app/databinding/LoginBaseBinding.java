/*
 * Base for login bindings that share a LinearLayout container and a LoginViewModel variable.
 * setVariable routes the data-binding id for viewmodel to the subclass setter and returns false
 * for every other id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.viewmodel.state.LoginViewModel;

public abstract class LoginBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public LoginViewModel viewModel;

    public LoginBaseBinding(Object obj, View view, LinearLayout linearLayout) {
        // The count of observed fields is zero, so no field listeners are registered.
        super(obj, view, 0);
        this.container = linearLayout;
    }

    public LoginViewModel getViewmodel() {
        return this.viewModel;
    }

    public abstract void setViewmodel(LoginViewModel loginViewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no such variable.
        if (BR.viewmodel == variableId) {
            setViewmodel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
