/*
 * Abstract base for bindings that show a MineViewModel in three TextViews. Subclasses implement
 * setVm, and setVariable routes the BR.vm id to it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.viewmodel.state.MineViewModel;

public abstract class MineBaseBinding extends ViewDataBinding {
    public final TextView name;
    public final TextView phone;
    public final TextView sex;
    protected MineViewModel vm;

    public MineBaseBinding(Object bindingComponent, View root,TextView name,TextView phone,TextView sex) {
        // 3 reserves three local field ids for the observables that the subclass registers.
        super((Object)bindingComponent, root, 3);
        this.name = name;
        this.phone = phone;
        this.sex = sex;
    }

    public MineViewModel getVm() {
        return this.vm;
    }

    public abstract void setVm(MineViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vm == variableId) {
            setVm((MineViewModel) variable);
            return true;
        }
        // Any other variable id is reported as not set.
        return false;
    }
}
