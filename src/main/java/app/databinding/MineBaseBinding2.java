package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.viewmodel.state.MineViewModel;

/**
 * Base for bindings holding a MineViewModel.
 */
public abstract class MineBaseBinding2 extends ViewDataBinding {
    public MineViewModel mineViewModel;

    public MineBaseBinding2(Object obj, View view) {
        // Zero observed fields.
        super(0, view, obj);
    }

    public MineViewModel getVm() {
        return this.mineViewModel;
    }

    /**
     * Subclasses store the model.
     */
    public abstract void setVm(MineViewModel mineViewModel);
}
