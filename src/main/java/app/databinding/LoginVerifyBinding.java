/*
 * Binding for the verification screen whose root holds a title bar and an included verification
 * layout. The included layout's binding is handed to the superclass and then kept in step with
 * this one: pending checks, invalidation, execution and the lifecycle owner all pass down to it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priridex.mednews.BR;
import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.LoginViewModel;

public final class LoginVerifyBinding extends LoginIncludeBaseBinding {
  /**
   * Four slots: the root in 0, the view holding the include in 1, the title bar in 2 and the
   * included layout's binding in 3.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);

  static {
    includes.setIncludes(1, 
            new String[] {"include_view_login_verifi"},
            new int[] {3},
            new int[] {R.layout.include_view_login_verifi});
  }

  public long dirtyFlags = -1;

  public LoginVerifyBinding(DataBindingComponent bindingComponent, View bindingRoot) {
    // Mapping runs inside the delegating call because the superclass constructor needs the root
    // layout and the included binding from the array.
    this(bindingComponent, bindingRoot,
        ViewDataBinding.mapBindings(bindingComponent, bindingRoot, 4, includes, null));
  }

  private LoginVerifyBinding(DataBindingComponent bindingComponent, View bindingRoot, Object[] bindings) {
    super(bindingComponent, bindingRoot, 
          (android.widget.LinearLayout) bindings[0] 
        ,(SimpleLinearBinding) bindings[3]);
    this.container.setTag(null);
    setContainedBinding(this.includedLogin);
    final Object title = bindings[2];
    if (title != null) {
      TitleBarBinding.bind((View) title);
    }
    ((LinearLayout) bindings[1]).setTag(null);
    setRootTag(bindingRoot);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (includedLogin.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 serves as the invalidate-all bit here; bit 0x1 is set by onChangeIncludedLogin.
      dirtyFlags = 4;
    }
    includedLogin.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedLogin((SimpleLinearBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedLogin(SimpleLinearBinding IncludedLogin, int fieldId) {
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
    // Nothing of this binding's own is applied; the pass only runs the included binding.
    executeBindingsOn(includedLogin);
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedLogin.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only stores the view model; no dirty bit is set and no rebind is requested.
   */
  @Override
  public void setViewmodel(LoginViewModel Viewmodel) {
    this.viewModel = Viewmodel;
  }
}
