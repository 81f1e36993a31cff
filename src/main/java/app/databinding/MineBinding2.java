/*
 * Abstract base for bindings whose layout takes a nullable MineViewModel named vm. Subclasses
 * implement setVm to store it, and getVm returns the stored field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.viewmodel.state.MineViewModel;

public abstract class MineBinding2 extends ViewDataBinding  {
  @Nullable
  protected MineViewModel vm;


  public MineBinding2(Object bindingComponent, View root) {

    super(bindingComponent, root, 0);
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return vm;
  }
}
