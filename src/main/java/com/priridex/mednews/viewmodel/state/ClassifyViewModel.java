/*
 * Empty view model; all behavior comes from BaseViewModel.
 */
package com.priridex.mednews.viewmodel.state;

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel;

public final class ClassifyViewModel extends BaseViewModel {
    public ClassifyViewModel() {
        super();
    }
}
