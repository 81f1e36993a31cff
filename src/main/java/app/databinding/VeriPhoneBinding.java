package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.ui.fragment.login.VeriPhoneFragment;
import com.priridex.mednews.viewmodel.state.LoginViewModel;

/**
 * Base for the phone verification binding, with a click handler and a view model as variables.
 */
public abstract class VeriPhoneBinding extends ViewDataBinding {
  public VeriPhoneFragment.ClickHandler mClick;

  public LoginViewModel mViewmodel;

  public final Button loginButton;

  public VeriPhoneBinding(Object _bindingComponent, View _root,
      Button loginButton) {
    // One observable slot, used for the view model's clear-button visibility.
    super(1, _root, _bindingComponent);
    this.loginButton = loginButton;
  }

  public VeriPhoneFragment.ClickHandler getClick() {
    return mClick;
  }

  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implementations set a dirty bit and request a rebind.
   */
  public abstract void setClick(VeriPhoneFragment.ClickHandler click);

  public abstract void setViewmodel(LoginViewModel viewmodel);
}
