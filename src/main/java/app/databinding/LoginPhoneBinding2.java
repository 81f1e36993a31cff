/*
 * Binding for the phone-verification screen: it wires the login button and a clear icon to click
 * handlers and drives the icon's visibility from the view model. Setters and observable changes
 * set bits in dirtyFlags and request a rebind; executeBindings then reads the view model and
 * applies only the parts whose bits are set. Clicks come back through handleClick with a source id
 * and go to the click proxy stored by setClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.R;
import com.priridex.mednews.ui.fragment.login.VeriPhoneFragment;
import com.priridex.mednews.viewmodel.state.LoginViewModel;
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView;
import callback.ClickListener;

public final class LoginPhoneBinding2 extends VeriPhoneBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Only slots 4 to 6 come from this id table; seven slots are requested in total.
    viewIds.put(R.id.include_view_loginnomal, 4);
    viewIds.put(R.id.text_phone, 5);
    viewIds.put(R.id.edt_loginphone, 6);
  }

  public long dirtyFlags = -1;

  // views
  public final ImageView mboundView1;

  // listeners
  public final ClickListener clearPhoneListener;

  public final ClickListener getCodeListener;

  public LoginPhoneBinding2(DataBindingComponent bindingComponent, View bindingRoot) {
    // The views must be mapped before the superclass constructor runs because it takes the login
    // button, so mapping happens in the argument of this delegating call.
    this(bindingComponent, bindingRoot,
        ViewDataBinding.mapBindings(bindingComponent, bindingRoot, 7, null, viewIds));
  }

  private LoginPhoneBinding2(DataBindingComponent bindingComponent, View bindingRoot, Object[] bindings) {
    super(bindingComponent, bindingRoot, 
          (android.widget.Button) bindings[2] 
        );
    final LoginPhoneEdtView edtLoginphone = (com.priridex.mednews.weight.loginphone.LoginPhoneEdtView) bindings[6];
    final LinearLayout includeLoginnomal = (LinearLayout) bindings[4];
    final TextView textPhone = (TextView) bindings[5];
    this.loginButton.setTag(null);
    final Object title = bindings[3];
    if (title != null) {
      TitleBarBinding.bind((View) title);
    }
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(bindingRoot);
    // listeners
    clearPhoneListener = new ClickListener(this, 1);
    // Source ids 1 and 2 must match the cases in handleClick.
    getCodeListener = new ClickListener(this, 2);
    // Sets the invalidate-all bit so the first binding pass attaches both listeners and sets the
    // icon visibility.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public void setClick(VeriPhoneFragment.ClickProxy click) {
    this.mClick = click;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void setViewmodel(LoginViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodelClearphoneVisible((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * Only a whole-object change (BR._all) sets bit 0x1; notifications for any other field id return
   * false and trigger nothing.
   */
  private boolean onChangeViewmodelClearphoneVisible(androidx.databinding.ObservableInt ViewmodelClearphoneVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewmodelClearphoneVisibleGet = 0;
    LoginViewModel viewmodel = mViewmodel;

    // Mask 0xd joins the observable (0x1), view model (0x4) and invalidate-all (0x8) bits; a
    // setClick alone sets 0x2, and 0x2 & 0xd is 0, so visibility is left untouched.
    if ((dirtyFlags & 0xdL) != 0) {


        ObservableInt viewmodelClearphoneVisible = null;
        if (viewmodel != null) {
          // read viewmodel.clearphoneVisible
          viewmodelClearphoneVisible = viewmodel.getClearphoneVisible();
        }
        // Re-registers local field 0 on the current observable so its later changes reach
        // onFieldChange; with a null view model the slot gets null.
        updateRegistration(0, viewmodelClearphoneVisible);
        if (viewmodelClearphoneVisible != null) {
          viewmodelClearphoneVisibleGet = viewmodelClearphoneVisible.get();
        }
    }
    // Listeners are attached only on a full invalidation; they read mClick at click time, so a
    // later setClick needs no reattachment.
    if ((dirtyFlags & 0x8L) != 0) {
        this.loginButton.setOnClickListener(getCodeListener);
        this.mboundView1.setOnClickListener(clearPhoneListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The observable's int goes straight to setVisibility; with no view model it stays 0,
        // which is View.VISIBLE.
        this.mboundView1.setVisibility(viewmodelClearphoneVisibleGet);
    }
  }

  @Override
  public final void handleClick(int sourceId) {
    switch(sourceId) {
      case 1: {
        boolean clickJavaLangObjectNull = false;
        VeriPhoneFragment.ClickProxy click = mClick;

        // Clicks arriving before setClick find a null proxy and are ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
          // empties the phone input and the view model's phone
          click.onClearPhone();
        }
        break;
      }
      case 2: {
        boolean clickJavaLangObjectNull = false;
        VeriPhoneFragment.ClickProxy click = mClick;

        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
          // checks the entered phone number and requests a verification code
          click.getNoCode();
        }
        break;
      }
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewmodel.clearphoneVisible
        flag 1 (0x2L): click
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
