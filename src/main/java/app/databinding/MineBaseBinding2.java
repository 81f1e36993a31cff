/*
 * Base for bindings that carry a MineViewModel under the data-binding variable vm. setVariable
 * routes that id to the abstract setVm and returns false for any other id, and getVm returns
 * whatever the subclass stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.viewmodel.state.MineViewModel;

public abstract class MineBaseBinding2 extends ViewDataBinding {
    public MineViewModel mineViewModel;

    public MineBaseBinding2(Object obj, View view) {
        // No observed fields are tracked.
        super(obj, view, 0);
    }

    public MineViewModel getVm() {
        return this.mineViewModel;
    }

    public abstract void setVm(MineViewModel mineViewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vm == variableId) {
            setVm((MineViewModel) variable);
            return true;
        }
        return false;
    }
}
