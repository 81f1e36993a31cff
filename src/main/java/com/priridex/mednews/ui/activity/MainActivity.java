/*
 * Screen that inflates activity_main and, in initView, registers an ExitAppBackCallback on the
 * back-press dispatcher; exitTime is public mutable state also exposed through a getter and
 * setter.
 */
package com.priridex.mednews.ui.activity;

import com.priridex.mednews.R;
import com.priridex.mednews.viewmodel.state.MainViewModel;

import ui.base.BaseVmDbFragment;
import callbacks.ExitAppBackCallback;
import app.databinding.AbstractDataBinding;

public final class MainActivity extends BaseVmDbFragment<MainViewModel, AbstractDataBinding> {
    public long exitTime;

    @Override
    public final void initView() {
        // Passing this as the LifecycleOwner makes the dispatcher remove the callback once this
        // owner is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ExitAppBackCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    public final long getExitTime() {
        return exitTime;
    }

    public final void setExitTime(long exitTime) {
        this.exitTime = exitTime;
    }

}
