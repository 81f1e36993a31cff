package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.viewmodel.state.MineViewModel;

/**
 * Base for bindings exposing name, phone and sex views backed by a MineViewModel.
 */
public abstract class MineBaseBinding extends ViewDataBinding {
    public final TextView name;
    public final TextView phone;
    public final TextView sex;
    public MineViewModel vm;

    public MineBaseBinding(Object bindingComponent, View root,TextView name,TextView phone,TextView sex) {
        // Reserves 3 observable slots, matching the phone, name and sex fields the subclass
        // watches.
        super(3, root, (Object)bindingComponent);
        this.name = name;
        this.phone = phone;
        this.sex = sex;
    }

    public MineViewModel getVm() {
        return this.vm;
    }

    /**
     * Implementations must mark the binding dirty so the new model is bound.
     */
    public abstract void setVm(MineViewModel viewModel);
}
