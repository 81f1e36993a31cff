/*
 * Empty request view model that inherits BaseViewModel and adds nothing.
 */
package com.priridex.mednews.viewmodel.request;

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel;

public final class RequestDetailsViewModel extends BaseViewModel {
    public RequestDetailsViewModel() {
        super();
    }
}
