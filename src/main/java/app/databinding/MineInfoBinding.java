/*
 * Abstract binding for a layout with three text views and a vm variable; setVariable routes the vm
 * id to the abstract setVm and returns false for any other id, telling the caller the variable was
 * not taken.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.viewmodel.state.MineViewModel;

public abstract class MineInfoBinding extends ViewDataBinding {
  public MineViewModel mVm;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public MineInfoBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText, TextView thirdText) {
    // Three observable local field slots are reserved for the subclass.
    super(_bindingComponent, _root, 3);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setVm(MineViewModel vm);

  public MineViewModel getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.vm == variableId) {
      setVm((MineViewModel) variable);
      return true;
    }
    return false;
  }
}
