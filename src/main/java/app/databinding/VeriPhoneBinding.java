/*
 * Abstract binding for the phone-verification layout that holds the login button, the click proxy
 * and the view model; setVariable routes the click and viewmodel ids to abstract setters, which
 * LoginPhoneBinding2 implements by setting dirty bits and requesting a rebind, and returns false
 * for other ids.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.ui.fragment.login.VeriPhoneFragment;
import com.priridex.mednews.viewmodel.state.LoginViewModel;

public abstract class VeriPhoneBinding extends ViewDataBinding {
  public VeriPhoneFragment.ClickProxy mClick;

  public LoginViewModel mViewmodel;

  public final Button loginButton;

  public VeriPhoneBinding(Object _bindingComponent, View _root,
      Button loginButton) {
    // One local field slot is reserved; the subclass uses it for the clear-phone visibility
    // observable.
    super(_bindingComponent, _root, 1);
    this.loginButton = loginButton;
  }

  public VeriPhoneFragment.ClickProxy getClick() {
    return mClick;
  }

  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(VeriPhoneFragment.ClickProxy click);

  public abstract void setViewmodel(LoginViewModel viewmodel);

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.click == variableId) {
      setClick((VeriPhoneFragment.ClickProxy) variable);
      return true;
    }
    if (BR.viewmodel == variableId) {
      setViewmodel((LoginViewModel) variable);
      return true;
    }
    return false;
  }
}
